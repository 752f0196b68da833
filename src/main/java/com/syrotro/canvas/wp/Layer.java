/*
 * Holds the fields every recorded layer shares, with plain getters and setters. The fields are
 * package-private, so classes in this package may set them directly.
 */
package com.syrotro.canvas.wp;

/**
 * Base of every layer drawn on a page. t holds an ObjType code and v what that type draws.
 */
public class Layer {
    /**
     * An ObjType code; PathObjTest expects ObjType_PATH here after a path is converted.
     */
    int t;
    Object v;
    /**
     * Left null when the layer needs no transform outside v; the tests see six values for a
     * general transform and three for a texture fill.
     */
    double[] ctm;
    int shapeID;
    int objId;
    int columID;
    /**
     * Row and column as strings; no code shown here sets them.
     */
    String r;
    String c;

    public int getT() {
        return t;
    }

    public void setT(int t) {
        this.t = t;
    }

    public Object getV() {
        return v;
    }

    public void setV(Object v) {
        this.v = v;
    }

    public double[] getCtm() {
        return ctm;
    }

    public void setCtm(double[] ctm) {
        this.ctm = ctm;
    }

    public int getShapeID() {
        return shapeID;
    }

    public void setShapeID(int shapeID) {
        this.shapeID = shapeID;
    }

    public int getObjId() {
        return objId;
    }

    public void setObjId(int objId) {
        this.objId = objId;
    }

    public int getColumID() {
        return columID;
    }

    public void setColumID(int columID) {
        this.columID = columID;
    }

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
