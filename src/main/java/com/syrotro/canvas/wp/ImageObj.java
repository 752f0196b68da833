/*
 * Extends Layer with an image's rectangle, clip string, repeat code, media path and alpha, all
 * package-visible and stored unchanged by plain setters.
 */
package com.syrotro.canvas.wp;

public class ImageObj extends Layer {
    float rect[];
    String clip;
    /**
     * repeat is an int here, whereas ImageCell keeps its repeat as a String.
     */
    int repeat;
    //地址
    String mediaPath;
    //透明度
    float alpha;

    /**
     * alpha defaults to 0 when unset.
     */
    public ImageObj() {
    }

    public String getClip() {
        return clip;
    }

    public void setClip(String clip) {
        this.clip = clip;
    }

    public float[] getRect() {
        return rect;
    }

    public void setRect(float[] rect) {
        this.rect = rect;
    }

    public int getRepeat() {
        return repeat;
    }

    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    public String getMediaPath() {
        return mediaPath;
    }

    public void setMediaPath(String mediaPath) {
        this.mediaPath = mediaPath;
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }
}
