package com.syrotro.canvas.wp;

/**
 * A text style of the word-processing document. toString is the de-duplication key, so it is made
 * of the style values and not of id.
 */
public class TAttr {
    int id;
    String font;
    int size;
    int b;
    int i;
    String color;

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

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getB() {
        return b;
    }

    public void setB(int b) {
        this.b = b;
    }

    public int getI() {
        return i;
    }

    public void setI(int i) {
        this.i = i;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String toString() {
        return font + ";" + size + ";" + b + ";" + i + ";" + color;
    }
}
