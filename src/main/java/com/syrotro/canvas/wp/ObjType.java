/*
 * Holds object kind codes as static, non-final ints, with a gap from 2 to 10.
 */
package com.syrotro.canvas.wp;

public final class ObjType {
    public static int ObjType_TEXT = 0;
    public static int ObjType_IMAGE = 1;
    public static int ObjType_PATH = 2;
    public static int ObjType_WATERMARK = 10;
}
