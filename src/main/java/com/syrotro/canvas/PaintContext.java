package com.syrotro.canvas;

import java.util.Map;

/**
 * Where the renderer is painting now; it sets these fields before it draws. Mode 0 is body text.
 */
public class PaintContext {
    public static final int MODE_TEXT_BOX = 1;
    public static final int MODE_TABLE = 2;
    public static final int MODE_AUTOSHAPE = 3;
    public static final int MODE_HEADER = 4;
    public static final int MODE_FOOTER = 5;

    public static int mode;
    // id of the text box or autoshape
    public static int id;
    public static int columID;
    public static int paraID;
    public static int lineID;
    public static int currentTableId;
    // in table mode, the cell's rc
    public static Object obj;
    // paragraph offsets by paragraph index, null where a paragraph has none
    public static Map<Integer, String> differ1;
    public static Map<Integer, String> differ2;
}
