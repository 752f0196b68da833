/*
 * Page-mode codes as static ints, readable without an instance.
 */
package com.syrotro.canvas.wp;

public class PageMode {
    public static int PageMode_File = 0;
    public static int PageMode_Inline = 1;
}
