/*
 * Carries a word-processing document: metadata, page size, reference, attribute and table lists,
 * parameters, outline and completion flag, plus an integer-keyed attribute map and the next
 * attribute id. toJSON copies selected values into a plain map. dispose releases the collections
 * and passes the page size on to PageSize.dispose.
 */
package com.syrotro.canvas.wp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class DocumentData {
    //文档标题
    private String title;
    //可编辑 ？
    private int permission;
    //页数
    private int pageCount;
    //默认文件模式
    private int pageMode;
    //页面大小 对象
    private PageSize pagesize;
    //引用文件列表
    private List ref;
    //属性列表
    public List attr = new ArrayList();
    //参数列表
    private Map param;
    //文档大纲
    private Vector docOutLine;
    //完成标示
    private int complete;
    /**
     * tables and attr start as empty lists, while ref, param and docOutLine stay null until set.
     */
    private List<TableObj> tables = new ArrayList<>();

    /**
     * 属性表
     */
    public Map<Integer, Object> attributes = new HashMap<Integer, Object>();
    /**
     * Starts at 0; no method here reads or advances it.
     */
    public int nextAttrId = 0;

    /**
     * Reads every value from the argument, not from this object, so x.toJSON(y) describes y. The
     * result is a map of live references, not a string, and it omits attributes and nextAttrId.
     */
    public Map toJSON(DocumentData documentData) {
        Map<String, Object> hps = new HashMap<>();
        hps.put("title", documentData.getTitle());
        hps.put("permission", documentData.getPermission());
        hps.put("pageCount", documentData.getPageCount());
        hps.put("pageMode", documentData.getPageMode());
        hps.put("pagesize", documentData.getPagesize());
        hps.put("ref", documentData.getRef());
        hps.put("attr", documentData.getAttr());
        hps.put("param", documentData.getParam());
        hps.put("docOutLine", documentData.getDocOutLine());
        hps.put("complete", documentData.getComplete());
        hps.put("tables", documentData.getTables());
        return hps;
    }

    public Map getParam() {
        return param;
    }

    public void setParam(Map param) {
        this.param = param;
    }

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

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getPageMode() {
        return pageMode;
    }

    public void setPageMode(int pageMode) {
        this.pageMode = pageMode;
    }

    public PageSize getPagesize() {
        return pagesize;
    }

    public void setPagesize(PageSize pagesize) {
        this.pagesize = pagesize;
    }

    public List getRef() {
        return ref;
    }

    public void setRef(List ref) {
        this.ref = ref;
    }

    public List getAttr() {
        return attr;
    }

    public void setAttr(List attr) {
        this.attr = attr;
    }

    public List getTables() {
        return tables;
    }

    /**
     * The parameter is a raw List, so the stored list may hold any element type.
     */
    public void setTables(List tables) {
        this.tables = tables;
    }

    public Vector getDocOutLine() {
        return docOutLine;
    }

    public void setDocOutLine(Vector docOutLine) {
        this.docOutLine = docOutLine;
    }

    public int getComplete() {
        return complete;
    }

    public void setComplete(int complete) {
        this.complete = complete;
    }


    /**
     * param and docOutLine are not cleared, and scalar fields keep their values. Lists set from
     * outside are emptied in place, so their owners see them empty too.
     */
    public void dispose() {
        if (pagesize != null) {
            pagesize.dispose();
        }

        if (ref != null) {
            // The size check only skips clearing a list that is already empty.
            if (ref.size() > 0) {
                ref.clear();
            }
        }
        if (attr != null) {
            if (attr.size() > 0) {
                attr.clear();
            }
        }
        if (tables != null) {

            if (tables.size() > 0) {
                tables.clear();
            }
        }
        if (attributes != null) {
            attributes.clear();
        }
    }
}
