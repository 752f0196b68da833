/*
 * Declares a spreadsheet type that has no fields or methods.
 */
package com.syrotro.canvas.ss;

public class BackRowBorder {
}
