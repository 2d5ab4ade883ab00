/*
 * Contract for indicator drawers: measure reports bounds, then draw paints the indicator.
 */
package ui.indicator.draw;

import android.graphics.Canvas;

/**
 * Indicators interface
 */
public interface Indicator {

    IndicatorBase.IndicatorBounds measure(int measureSpecW, int measureSpecH);

    void draw(Canvas canvas);
}
