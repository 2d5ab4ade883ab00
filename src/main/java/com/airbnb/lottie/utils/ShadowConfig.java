/*
 * Describes a drop shadow as a radius, an offset and an ARGB color, and applies it either to a
 * Paint or to an offscreen compose operation. Color alpha controls everything: a zero alpha clears
 * the Paint's shadow layer or detaches the shadow. The alpha variants scale or combine a
 * caller-supplied opacity with the color's own alpha. transform rewrites the offset and radius in
 * place through a Matrix, so the config is mutable and attached references see later changes.
 */
package com.airbnb.lottie.utils;

import util.MathUtils;
import util.OpacityUtils;

import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

public class ShadowConfig {
    private float radius = 0f;
    private float dx = 0f;
    private float dy = 0f;
    private int color = 0;

    /**
     * Scratch pair reused by transform so it does not allocate on each call. It is created lazily
     * and never copied.
     */
    private float[] mappedVector;

    public ShadowConfig(float radius, float dx, float dy, int color) {
        this.radius = radius;
        this.dx = dx;
        this.dy = dy;
        this.color = color;
        this.mappedVector = null;
    }

    /**
     * Apply this shadow without modifying the alpha of the color.
     */
    public void applyTo(Paint paint) {
        if (Color.alpha(color) > 0) {
            // The radius is raised to the smallest positive float because Android's setShadowLayer
            // removes the shadow when the radius is 0. A zero-radius config therefore still draws
            // a sharp shadow.
            paint.setShadowLayer(Math.max(radius, Float.MIN_VALUE), dx, dy, color);
        } else {
            paint.clearShadowLayer();
        }
    }

    /**
     * Attach this shadow without modifying the alpha of the color.
     */
    public void attachTo(OffscreenLayer.ComposeOp canvas) {
        if (Color.alpha(color) > 0) {
            // This stores a reference to this object, not a copy, so later setAlpha or transform
            // calls change the shadow the canvas sees.
            canvas.shadow = this;
        } else {
            canvas.shadow = null;
        }
    }

    /**
     * Apply this shadow with an alpha.
     *
     * @param alpha A value 0 to 255
     */
    public void applyWithAlpha(int alpha, Paint paint) {
        // The clamp keeps out-of-range inputs, such as -5 or 300, within 0..255. OpacityUtils then
        // combines the result with the color's own alpha. A combined value of 0 clears the layer
        // instead of drawing an invisible shadow.
        alpha = MathUtils.clamp(alpha, 0, 255);
        alpha = OpacityUtils.mixOpacities(Color.alpha(color), alpha);

        if (alpha > 0) {
            final int finalColor = Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
            paint.setShadowLayer(Math.max(radius, Float.MIN_VALUE), dx, dy, finalColor);
        } else {
            paint.clearShadowLayer();
        }
    }

    /**
     * Attach a copy of this shadow with an alpha.
     *
     * @param alpha A value 0 to 255
     */
    public void attachWithAlpha(int alpha, OffscreenLayer.ComposeOp canvas) {
        // A copy is attached so that setAlpha leaves this config unchanged. Unlike attachTo, the
        // copy is attached even when the resulting alpha is zero.
        canvas.shadow = new ShadowConfig(this);
        canvas.shadow.setAlpha(alpha);
    }

    public int getColor() {
        return color;
    }

    public float getDx() {
        return dx;
    }

    public float getDy() {
        return dy;
    }

    public float getRadius() {
        return radius;
    }

    public void setAlpha(int alpha) {
        alpha = MathUtils.clamp(alpha, 0, 255);
        // Scales the current alpha proportionally. A color alpha of 200 with an argument of 128
        // gives round(200*128/255) = round(100.39) = 100. The change is permanent, so repeated
        // calls compound.
        final int finalAlpha = Math.round(((float) Color.alpha(color)) * ((float) alpha) / 255f);
        this.color = Color.argb(finalAlpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    public boolean isSameAs(ShadowConfig other) {
        // Compares floats exactly, so values that differ only by rounding count as different.
        // other must be non-null.
        return radius == other.radius
                && dx == other.dx
                && dy == other.dy
                && color == other.color;
    }

    /**
     * Mutates this config in place, so calling it twice applies the matrix twice.
     */
    public void transform(Matrix matrix) {
        if (mappedVector == null) {
            mappedVector = new float[2];
        }
        mappedVector[0] = dx;
        mappedVector[1] = dy;
        // mapVectors ignores translation, so only scale, rotation and skew move the offset. A pure
        // translation leaves dx and dy unchanged.
        matrix.mapVectors(mappedVector);
        dx = mappedVector[0];
        dy = mappedVector[1];
        // mapRadius scales the blur radius by the matrix's average scale. It is applied after the
        // offset, which does not depend on it.
        radius = matrix.mapRadius(radius);
    }

    /**
     * The copy constructor sets mappedVector to null instead of sharing the original's scratch
     * array, so transforming the copy cannot disturb the original.
     */
    public ShadowConfig(ShadowConfig config) {
        radius = config.radius;
        dx = config.dx;
        dy = config.dy;
        color = config.color;
        mappedVector = null;
    }
}
