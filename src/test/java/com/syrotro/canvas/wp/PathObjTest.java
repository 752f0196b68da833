/*
 * Checks PathObj turning Java shapes into path text made of M, L, Q, C and Z commands. Whole
 * numbers are written without decimals and others are rounded to four places. It also checks the
 * transform handling and the layer fields that toCanvas sets.
 */
package com.syrotro.canvas.wp;

import static org.junit.Assert.assertEquals;

import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;

import org.junit.Test;

public class PathObjTest {

    @Test
    public void shapesBecomePathTextWithOrWithoutTransform() {
        GeneralPath path = new GeneralPath();
        path.moveTo(0, 0);
        path.quadTo(1, 2, 3.5f, 4);
        path.curveTo(5, 6, 7, 8, 9, 10);
        path.closePath();
        PathObj obj = new PathObj();
        assertEquals("M 0 0 Q 1 2 3.5 4 C 5 6 7 8 9 10 Z", obj.toCanvasPathData(path));

        // The line (1,1)-(2.123456,2) is scaled by 2 and 3 and moved by 10 and 20: x becomes
        // 2×2.123456+10 = 14.246912, written 14.2469, and y becomes 26.
        AffineTransform at = new AffineTransform(2, 0, 0, 3, 10, 20);
        Line2D line = new Line2D.Double(1, 1, 2.123456, 2);
        assertEquals("M 12 23 L 14.2469 26", obj.toCanvasPathData(line, at));

        obj.toCanvas(line, at);
        assertEquals(ObjType.ObjType_PATH, obj.getT());
        assertEquals("M 12 23 L 14.2469 26", obj.getV());

        // Clip paths ignore the transform, so the raw x 2.123456 is rounded to 2.1235.
        obj.setType(PathObj.PAINT_CLIP);
        assertEquals("a clip path with a ctm stays in user space", "M 1 1 L 2.1235 2", obj.toCanvas(line, at).getV());

        // An empty path must leave v as it was, not blank it.
        obj.toCanvas(new GeneralPath(), at);
        assertEquals("an empty shape keeps the earlier path", "M 1 1 L 2.1235 2", obj.getV());
    }
}
