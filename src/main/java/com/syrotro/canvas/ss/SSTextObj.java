package com.syrotro.canvas.ss;

import com.syrotro.canvas.wp.Layer;

import java.util.List;

/**
 * One text object of a spreadsheet cell. t holds the id of its SSTAttr.
 */
public class SSTextObj extends Layer {
    private List<Float> charX;
    private Float y;
    private String hyperlinkAddress;

    public List<Float> getCharX() {
        return charX;
    }

    public void setCharX(List<Float> charX) {
        this.charX = charX;
    }

    public Float getY() {
        return y;
    }

    public void setY(Float y) {
        this.y = y;
    }

    public String getHyperlinkAddress() {
        return hyperlinkAddress;
    }

    public void setHyperlinkAddress(String hyperlinkAddress) {
        this.hyperlinkAddress = hyperlinkAddress;
    }
}
