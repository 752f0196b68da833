/*
 * Holds one spreadsheet text style as strings, plus an int id. The id is what an SSTextObj's t
 * points at. The style values alone form the key by which equal styles are found again. The tests
 * expect the JSON to carry font unquoted and bold as "1", and to leave out unset fields.
 */
package com.syrotro.canvas.ss;

/**
 * A text style of the spreadsheet. A null value is left out of the JSON.
 */
public class SSTAttr {
    /**
     * Not part of the key, so two styles that differ only in id share one key.
     */
    private int id;
    private String font;
    private String fontSize;
    private String h;
    private String as;
    private String ds;
    private String alpha;
    private String b;
    private String i;
    private String color;

    /**
     * The de-duplication key: the style values, not the id.
     */
    public String createAttrStr() {
        // An unset field appears as "null" in the key, so two styles with the same unset fields
        // still match.
        return font + ";" + fontSize + ";" + h + ";" + as + ";" + ds + ";" + alpha + ";" + b + ";" + i + ";" + color;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFont() {
        return font;
    }

    public void setFont(String font) {
        this.font = font;
    }

    public String getFontSize() {
        return fontSize;
    }

    public void setFontSize(String fontSize) {
        this.fontSize = fontSize;
    }

    public String getH() {
        return h;
    }

    public void setH(String h) {
        this.h = h;
    }

    public String getAs() {
        return as;
    }

    public void setAs(String as) {
        this.as = as;
    }

    public String getDs() {
        return ds;
    }

    public void setDs(String ds) {
        this.ds = ds;
    }

    public String getAlpha() {
        return alpha;
    }

    public void setAlpha(String alpha) {
        this.alpha = alpha;
    }

    public String getB() {
        return b;
    }

    public void setB(String b) {
        this.b = b;
    }

    public String getI() {
        return i;
    }

    public void setI(String i) {
        this.i = i;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
