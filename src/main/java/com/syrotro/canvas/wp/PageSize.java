/*
 * Holds a page's width and height plus a list of special sizes, all set by the only constructor;
 * there is no no-argument constructor.
 */
package com.syrotro.canvas.wp;

import java.util.List;

public class PageSize {
    //页面大小
    int width;
    int height;
    List<SpecialPageSize> special;

    public PageSize(int width, int height, List<SpecialPageSize> special) {
        this.width = width;
        this.height = height;
        this.special = special;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public List<SpecialPageSize> getSpecial() {
        return special;
    }

    public void setSpecial(List<SpecialPageSize> special) {
        this.special = special;
    }

    /**
     * Empties the stored list in place, so the list passed to the constructor is emptied too;
     * width and height are kept.
     */
    public void dispose() {
        if (special != null) {
            if (special.size() > 0) {
                special.clear();
            }
        }
    }
}
