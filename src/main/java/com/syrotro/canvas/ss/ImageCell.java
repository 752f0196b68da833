/*
 * Stores the drawing data for one item, filled by one of four constructors that each set a
 * different subset of fields. type is saved as given and no method branches on it, so a reader
 * must know which constructor built a cell before trusting a field. Fields a constructor did not
 * set stay null, or 0 for t and alpha. Three constructors keep an array in rect, and the path one
 * puts its vertices there. Apart from lineWidth, which the path constructor turns into text,
 * values are stored by reference unchanged.
 */
package com.syrotro.canvas.ss;

import java.util.List;

public class ImageCell {
    private int type;
    private String suffix;
    private String path;
    private float[] rect;
    private float[] clip;
    private double[] ctm;
    private int t;

    //图形填充数据
    private Object paint;
    private float[] dashArr;
    /**
     * These six fields have package access, so code in this package can reach them without the
     * getters.
     */
    String y;
    String h;
    float alpha;
    List<Object> charX;
    private String repeat;
    private Object v;
    /**
     * startX is a boxed Float and stays null unless the constructor taking startX or setStartX
     * sets it.
     */
    Float startX;
    String hyperlinkAddress;
    private String r;
    private String c;

    public ImageCell() {
    }

    /**
     * @param type             类型
     * @param startX           开始位置
     * @param t                tag
     * @param l                文本对象
     * @param ctm              matrix
     * @param y                height
     * @param h                font height
     * @param charX            字符间间距
     * @param hyperlinkAddress 超链接链接地址
     * @param pathClip         canvas Path Data
     */
    public ImageCell(int type, float startX, int t, Object l, double[] ctm, String y, String h, List<Object> charX, String hyperlinkAddress, String pathClip) {
        this.type = type;
        this.startX = startX;
        this.t = t;
        // v receives l in this and two other constructors, so its content depends on which
        // constructor ran.
        this.v = l;
        this.ctm = ctm;
        this.y = y;
        this.h = h;
        this.charX = charX;
        this.hyperlinkAddress = hyperlinkAddress;
        // pathClip and the other String fields declared near the end of the class can be assigned
        // here, because Java field order does not limit constructors.
        this.pathClip = pathClip;
    }

    /**
     * //Type_PATH
     *
     * @param type
     * @param pathClip
     * @param t
     * @param paint
     * @param alpha
     * @param pathType
     * @param lineWidth
     * @param dashArr
     * @param vertexs
     * @param lineCap
     * @param l
     * @param ctm
     */
    public ImageCell(int type, String pathClip, int t, Object paint, float alpha, String pathType, float lineWidth, float[] dashArr, float[] vertexs, String lineCap, Object l, double[] ctm, String r, String c) {
        this.type = type;
        this.pathClip = pathClip;
        this.t = t;
        this.paint = paint;
        this.alpha = alpha;
        this.pathType = pathType;
        // Widths at or below zero become null; others become text, e.g. 1.5f gives "1.5" and 2f
        // gives "2.0".
        this.lineWidth = lineWidth <= 0 ? null : lineWidth + "";
        this.dashArr = dashArr;
        this.lineCap = lineCap;
        this.v = l;
        // The vertex array goes into rect, so getRect returns vertices for a cell built by this
        // constructor.
        this.rect = vertexs;
        this.ctm = ctm;
        this.r = r;
        this.c = c;

    }

    public ImageCell createBgImageList() {


        return null;
    }


    /**
     * 获取图片数据
     *
     * @param type
     * @param suffix
     * @param path
     * @param rect
     * @param clip
     * @param ctm
     * @param t
     */
    public ImageCell(int type, String suffix, String path, float[] rect, float[] clip, double ctm[], int t) {
        // This constructor sets suffix, path and clip, which no other constructor touches; v,
        // paint and pathClip remain null.
        this.type = type;
        this.suffix = suffix;
        this.path = path;
        this.rect = rect;
        this.clip = clip;
        this.ctm = ctm;
        this.t = t;
    }

    /**
     * angle is set only through setAngle; no constructor assigns it.
     */
    private String angle;

    public String getAngle() {
        return angle;
    }

    public void setAngle(String angle) {
        this.angle = angle;
    }

    /**
     * repeat is set only here, and it is stored as a String.
     */
    public ImageCell(int type, int t, String pathClip, Object l, String repeat, float[] rect, double ctm[], String r, String c) {
        this.type = type;
        this.t = t;
        this.pathClip = pathClip;
        this.v = l;
        this.repeat = repeat;
        this.rect = rect;
        this.ctm = ctm;
        this.r = r;
        this.c = c;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public float[] getClip() {
        return clip;
    }

    public void setClip(float[] clip) {
        this.clip = clip;
    }

    public int getT() {
        return t;
    }

    public void setT(int t) {
        this.t = t;
    }


    public Object getPaint() {
        return paint;
    }

    public void setPaint(Object paint) {
        this.paint = paint;
    }

    public String getPathType() {
        return pathType;
    }

    public void setPathType(String pathType) {
        this.pathType = pathType;
    }

    public String getPathClip() {
        return pathClip;
    }

    public void setPathClip(String pathClip) {
        this.pathClip = pathClip;
    }

    /**
     * Returns the text form made by the path constructor or setLineWidth, or null.
     */
    public String getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(String lineWidth) {
        this.lineWidth = lineWidth;
    }

    public float[] getDashArr() {
        return dashArr;
    }

    public void setDashArr(float[] dashArr) {
        this.dashArr = dashArr;
    }

    public String getLineCap() {
        return lineCap;
    }

    public void setLineCap(String lineCap) {
        this.lineCap = lineCap;
    }

    public Object getV() {
        return v;
    }

    public void setV(Object v) {
        this.v = v;
    }

    public String getRepeat() {
        return repeat;
    }

    public void setRepeat(String repeat) {
        this.repeat = repeat;
    }

    public float[] getRect() {
        return rect;
    }

    public void setRect(float[] rect) {
        this.rect = rect;
    }

    /**
     * Returns the stored array itself, so changes made by the caller alter this cell.
     */
    public double[] getCtm() {
        return ctm;
    }

    public void setCtm(double[] ctm) {
        this.ctm = ctm;
    }

    public String getY() {
        return y;
    }

    public void setY(String y) {
        this.y = y;
    }

    public String getH() {
        return h;
    }

    public void setH(String h) {
        this.h = h;
    }

    private String pathType;
    private String pathClip;
    private String lineWidth;
    private String lineCap;


    /**
     * Returns 0 unless the path constructor or setAlpha set it.
     */
    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public List<Object> getCharX() {
        return charX;
    }

    public void setCharX(List<Object> charX) {
        this.charX = charX;
    }

    public String getHyperlinkAddress() {
        return hyperlinkAddress;
    }

    public void setHyperlinkAddress(String hyperlinkAddress) {
        this.hyperlinkAddress = hyperlinkAddress;
    }

    /**
     * May return null; unboxing it into a float would then throw NullPointerException.
     */
    public Float getStartX() {
        return startX;
    }

    public void setStartX(Float startX) {
        this.startX = startX;
    }

    /**
     * r and c are set by the second and fourth constructors, and otherwise only by these setters.
     */
    public String getR() {
        return r;
    }

    public void setR(String r) {
        this.r = r;
    }

    public String getC() {
        return c;
    }

    public void setC(String c) {
        this.c = c;
    }

}
