/*
 * Collects a spreadsheet document: title, permission, end flag, sheets and attribute list, plus a
 * string-keyed attribute map, a parameter map and the next attribute id. toJSON sends five of
 * these through fastjson, and dispose empties the collections while leaving scalar fields as they
 * are.
 */
package com.syrotro.canvas.ss;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SSDocumentData {

    private String title;
    private int permission;
    /**
     * isEnd starts at 1 and is written out by toJSON as is.
     */
    private int isEnd = 1;
    private List<SheetEntity> sheets;
    public List<SSTAttr> attr = new ArrayList<>();

    //属性表
    public Map<String, SSTAttr> attributes = new HashMap<String, SSTAttr>();
    //参数
    public Map<String, Object> param = new HashMap<String, Object>();
    //下一个属性ID
    public int nextAttrId = 1;

    private int activeViewID;//默认页

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPermission() {
        return permission;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }

    public List<SheetEntity> getSheets() {
        return sheets;
    }

    public void setSheets(List<SheetEntity> sheets) {
        this.sheets = sheets;
    }

    public int getActiveViewID() {
        return activeViewID;
    }

    public void setActiveViewID(int activeViewID) {
        this.activeViewID = activeViewID;
    }

    public int getIsEnd() {
        return isEnd;
    }

    public void setIsEnd(int isEnd) {
        this.isEnd = isEnd;
    }

    public Map<String, Object> getParam() {
        return param;
    }

    public void setParam(Map<String, Object> param) {
        this.param = param;
    }

    /**
     * attributes, param, nextAttrId and activeViewID are left out, so they do not appear in the
     * output.
     */
    public String toJSON() {
        Map<String, Object> entityMap = new HashMap<>();
        entityMap.put("title", title);
        entityMap.put("permission", permission);
        entityMap.put("sheets", sheets);
        entityMap.put("attr", attr);
        entityMap.put("isEnd", isEnd);
        return JSON.toJSONString(entityMap);
    }

    public void dispose() {
        // setSheets keeps the caller's list, so clearing here empties that list too.
        if (sheets != null) {
            if (sheets.size() > 0) {
                sheets.clear();
            }
        }

        if (attributes != null) {
            attributes.clear();
        }

        if (param != null) {
            param.clear();
        }

        if (attr != null) {
            attr.clear();
        }


    }

}
