/*
 * Shared state for indicator drawers: the config, one anti-aliased Paint reused for every shape,
 * and one bounds object that measure refills and returns.
 */
package ui.indicator.draw;

import android.graphics.Paint;

import indicator.IndicatorConfig;

/**
 * Base class of all indicators
 */
public abstract class IndicatorBase implements Indicator {

    IndicatorConfig config;
    Paint paint;
    IndicatorBounds bounds;

    IndicatorBase(IndicatorConfig config) {
        this.config = config;

        paint = new Paint();
        paint.setAntiAlias(true);

        // The same IndicatorBounds is returned by every measure call, so each call overwrites
        // earlier results.
        bounds = new IndicatorBounds();
    }

    /**
     * Helper class to represent indicator bounds (width, height)
     */
    public class IndicatorBounds {

        int width;
        int height;

        void set(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
