/*
 * Plain public-field record of a table's size, parent id, address and merge-cell list, which
 * starts empty.
 */
package com.syrotro.canvas.wp;

import java.util.ArrayList;
import java.util.List;

public class TableObj {
    public int id;
    public int rows;
    public int cols;
    public int parent;//父节点id
    public Object addr;
    public List<Object> mergeCells = new ArrayList<Object>();
}
