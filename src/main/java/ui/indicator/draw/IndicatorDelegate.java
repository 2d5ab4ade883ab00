package ui.indicator.draw;

import android.graphics.Canvas;

import indicator.IndicatorConfig;

/**
 * Delegate class responds to draw an indicator. It creates specific indicator implementation and
 * passes drawing and measuring to it
 */
public class IndicatorDelegate implements Indicator {

    /**
     * Replaced as a whole on every config update.
     */
    private Indicator indicator;

    public IndicatorDelegate(IndicatorConfig config) {
        setup(config);
    }

    private void setup(IndicatorConfig config) {
        indicator = IndicatorFactory.create(config);
    }

    @Override
    public IndicatorBase.IndicatorBounds measure(int measureSpecW, int measureSpecH) {
        // The returned bounds object is owned and reused by the current indicator.
        return indicator.measure(measureSpecW, measureSpecH);
    }

    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    /**
     * Builds a fresh indicator whose cached sizes are zero, so measure() must run again before
     * draw().
     */
    public void updateConfig(IndicatorConfig config) {
        setup(config);
    }

    @Override
    public void draw(Canvas canvas) {
        indicator.draw(canvas);
    }
}
