/*
 * Declares a page-size type that has no fields or methods.
 */
package com.syrotro.canvas.wp;

public class SpecialPageSize {
}
