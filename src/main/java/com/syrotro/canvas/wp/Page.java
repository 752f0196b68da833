/*
 * Holds one page's layer lists, an ordered list of animation maps, a comment string and a
 * transition map, each null until set.
 */
package com.syrotro.canvas.wp;

import java.util.List;
import java.util.Map;

public class Page {

    List<List<Layer>> layers;//图层集合 [][] , 第一个数组代表每一页的，第二个数组代表 一页的多个图层
    /**
     * The maps are raw, so their keys and values are not typed by this class.
     */
    List<Map> animation;//图层动画播放顺序（需要动画）
    String comment;//批注
    Map transition;//动画

    public List<List<Layer>> getLayers() {
        return layers;
    }

    public void setLayers(List<List<Layer>> layers) {
        this.layers = layers;
    }

    public List<Map> getAnimation() {
        return animation;
    }

    public void setAnimation(List<Map> animation) {
        this.animation = animation;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public Map getTransition() {
        return transition;
    }

    public void setTransition(Map transition) {
        this.transition = transition;
    }
}
