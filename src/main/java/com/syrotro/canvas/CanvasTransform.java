/*
 * Turns a stack of transform steps into one AffineTransform by applying the steps in stack order.
 * An empty stack gives the identity.
 */
package com.syrotro.canvas;

import java.awt.geom.AffineTransform;

import org.apache.batik.ext.awt.g2d.TransformStackElement;
import org.apache.batik.ext.awt.g2d.TransformType;

/**
 * Composes a graphic context's transform stack into one transform.
 */
public class CanvasTransform {

    /**
     * Each call adds its step on the right of what is already built. A stack of translate(5,5)
     * then scale(2,2) gives the flat matrix {2,0,0,2,5,5}, so the point (1,0) lands on (7,5).
     */
    public AffineTransform toCanvasTransform(TransformStackElement[] transformStack) {
        AffineTransform at = new AffineTransform();
        for (TransformStackElement element : transformStack) {
            double[] p = element.getTransformParameters();
            switch (element.getType().toInt()) {
            case TransformType.TRANSFORM_TRANSLATE:
                at.translate(p[0], p[1]);
                break;
            case TransformType.TRANSFORM_ROTATE:
                at.rotate(p[0]);
                break;
            case TransformType.TRANSFORM_SCALE:
                at.scale(p[0], p[1]);
                break;
            case TransformType.TRANSFORM_SHEAR:
                at.shear(p[0], p[1]);
                break;
            default:
                // Any other type is taken as a general transform whose parameters are a flat
                // matrix of four or six values.
                at.concatenate(new AffineTransform(p));
                break;
            }
        }
        return at;
    }
}
