/*
 * Gathers the content of one sheet: column and row objects, Data rows, two ImageCell lists,
 * special cells, several border and row-paint lists, and a list of int arrays. Every field starts
 * null and is replaced wholesale by its setter. There is no defaulting, copying or dispose, so
 * callers must null-check each getter and own the lists they pass in.
 */
package com.syrotro.canvas.ss;

import java.util.List;

public class SheetEntity {
    /**
     * bg and objects are typed Object, so any value can be stored and readers must cast.
     */
    private Object bg;
    private Columns columns;
    private Rows rows;
    /**
     * Each Data entry pairs an int r with its SSCell list.
     */
    private List<Data> data;
    /**
     * bgImageData and cellImageData share the ImageCell type; which list an item goes in is up to
     * the caller.
     */
    private List<ImageCell> bgImageData;
    private List<ImageCell> cellImageData;
    private Object objects;
    private List<SpecialCell> specialCells;

    public Object getBg() {
        return bg;
    }

    /**
     * The three border lists are kept separately, and none is derived from another.
     */
    private List<BackDiagonalBorder> backDiagBorders;
    private List<BackRowBorder> backRowBorders;
    private List<BackColBorder> backColBorders;

    private List<BackRowPaint> backRowPaints;
    /**
     * Each int[] is stored as given; the class fixes neither its length nor its meaning.
     */
    private List<int[]> commentsCells;

    public void setBg(Object bg) {
        this.bg = bg;
    }

    public List<SpecialCell> getSpecialCells() {
        return specialCells;
    }

    public void setSpecialCells(List<SpecialCell> specialCells) {
        this.specialCells = specialCells;
    }

    public Columns getColumns() {
        return columns;
    }

    public void setColumns(Columns columns) {
        this.columns = columns;
    }

    public Rows getRows() {
        return rows;
    }

    public void setRows(Rows rows) {
        this.rows = rows;
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public Object getObjects() {
        return objects;
    }

    public void setObjects(Object objects) {
        this.objects = objects;
    }

    public List<ImageCell> getBgImageData() {
        return bgImageData;
    }

    public void setBgImageData(List<ImageCell> bgImageData) {
        this.bgImageData = bgImageData;
    }

    public List<ImageCell> getCellImageData() {
        return cellImageData;
    }

    public void setCellImageData(List<ImageCell> cellImageData) {
        this.cellImageData = cellImageData;
    }

    public List<BackDiagonalBorder> getBackDiagBorders() {
        return backDiagBorders;
    }

    public void setBackDiagBorders(List<BackDiagonalBorder> backDiagBorders) {
        this.backDiagBorders = backDiagBorders;
    }

    public List<int[]> getCommentsCells() {
        return commentsCells;
    }

    public void setCommentsCells(List<int[]> commentsCells) {
        this.commentsCells = commentsCells;
    }

    public List<BackRowBorder> getBackRowBorders() {
        return backRowBorders;
    }

    public void setBackRowBorders(List<BackRowBorder> backRowBorders) {
        this.backRowBorders = backRowBorders;
    }

    public List<BackColBorder> getBackColBorders() {
        return backColBorders;
    }

    public void setBackColBorders(List<BackColBorder> backColBorders) {
        this.backColBorders = backColBorders;
    }

    public List<BackRowPaint> getBackRowPaints() {
        return backRowPaints;
    }

    public void setBackRowPaints(List<BackRowPaint> backRowPaints) {
        this.backRowPaints = backRowPaints;
    }
}
