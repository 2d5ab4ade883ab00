/*
 * Tints surface colors by elevation. Theme attributes give an enabled flag and the surface,
 * overlay and background colors, and display metrics give the density. applyOverlay and
 * getElevatedColor change a color only when the flag is on and the color, with its alpha forced
 * opaque, equals the stored background. compositeOverlay then blends by a fraction derived from
 * elevation and keeps the input's alpha.
 */
package app.elevation;

import res.ElevationAttrs;

import colors.ColorBlending;

import theme.ThemeUtils;

import android.content.Context;
import android.graphics.Color;

import graphics.ColorUtils;

public class ElevationOverlay {
    /**
     * Rounds to 5, the alpha out of 255 given to the overlay color.
     */
    private static final int MIN_OVERLAY_ALPHA = (int) Math.round(5.1000000000000005d);
    private final int backgroundColor;
    private final float displayDensity;
    private final boolean enabled;
    private final int overlayColor;
    private final int surfaceColor;

    public ElevationOverlay(Context context) {
        this(ThemeUtils.resolveBoolean(context, ElevationAttrs.overlayEnabled, false), ColorBlending.resolveColor(context, ElevationAttrs.surfaceColor, 0), ColorBlending.resolveColor(context, ElevationAttrs.overlayColor, 0), ColorBlending.resolveColor(context, ElevationAttrs.backgroundColor, 0), context.getResources().getDisplayMetrics().density);
    }

    private boolean isBackgroundColor(int color) {
        return ColorUtils.setAlphaComponent(color, 255) == this.backgroundColor;
    }

    public int getElevatedColor(float elevation) {
        return applyOverlay(this.backgroundColor, elevation);
    }

    /**
     * Works on an opaque copy of the input and puts the original alpha back at the end, so a
     * half-transparent input stays half-transparent.
     */
    public int compositeOverlay(int backgroundColor, float elevation) {
        float overlayAlpha = calculateOverlayAlpha(elevation);
        int alpha = Color.alpha(backgroundColor);
        int blended = ColorBlending.layer(ColorUtils.setAlphaComponent(backgroundColor, 255), this.surfaceColor, overlayAlpha);
        // At zero elevation, non-positive density, or when overlayColor is 0, the overlay color is
        // skipped.
        if (overlayAlpha > 0.0f) {
            int overlay = this.overlayColor;
            if (overlay != 0) {
                blended = ColorBlending.composite(blended, ColorUtils.setAlphaComponent(overlay, MIN_OVERLAY_ALPHA));
            }
        }
        return ColorUtils.setAlphaComponent(blended, alpha);
    }

    public int applyOverlay(int backgroundColor, float elevation) {
        return (this.enabled && isBackgroundColor(backgroundColor)) ? compositeOverlay(backgroundColor, elevation) : backgroundColor;
    }

    /**
     * Example: elevation 16 at density 2 gives log1p(8) ≈ 2.197, times 4.5 ≈ 9.89, plus 2 ≈ 11.89,
     * over 100 ≈ 0.119.
     */
    public float calculateOverlayAlpha(float elevation) {
        float density = this.displayDensity;
        if (density <= 0.0f || elevation <= 0.0f) {
            return 0.0f;
        }
        // Grows logarithmically with the elevation in dp, capped at full opacity
        return Math.min(((((float) Math.log1p(elevation / density)) * 4.5f) + 2.0f) / 100.0f, 1.0f);
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public ElevationOverlay(boolean enabled, int surfaceColor, int overlayColor, int backgroundColor, float displayDensity) {
        this.enabled = enabled;
        this.surfaceColor = surfaceColor;
        this.overlayColor = overlayColor;
        this.backgroundColor = backgroundColor;
        this.displayDensity = displayDensity;
    }
}
