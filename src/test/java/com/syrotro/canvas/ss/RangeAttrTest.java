/*
 * Checks when a RangeAttr asks for a background, through need(). A fill type alone is not enough;
 * a fill image or a gradient is.
 */
package com.syrotro.canvas.ss;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;

import org.junit.Test;

public class RangeAttrTest {

    @Test
    public void needsBackgroundOnlyWithAFill() {
        RangeAttr attr = new RangeAttr();
        attr.setFillType(1);
        assertFalse(attr.need());
        attr.setFillImg("res/0.png");
        assertTrue(attr.need());
        attr.setFillImg(null);
        attr.setGradient(Color.RED);
        assertTrue(attr.need());
    }
}
