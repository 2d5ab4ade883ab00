/*
 * Draws a row of circles. measure stores the larger of the selected and unselected sizes in
 * maxSize and reports width and height. draw then paints every slot in the unselected colour
 * before overlaying the selected dot, shifted by slide progress. measure must run before draw,
 * because every centre uses maxSize.
 */
package ui.indicator.draw;

import android.graphics.Canvas;

import indicator.IndicatorConfig;

/**
 * Simple implementation of draw for Dot indicator
 */
public class DotIndicator extends IndicatorBase {

    DotIndicator(IndicatorConfig config) {
        super(config);
    }

    private float maxSize;
    private float minSize;

    private void drawDots(Canvas canvas) {
        // With zero or one item, nothing is drawn.
        if (config.getCount() > 1) {
            float unselectedSize = config.getUnselectedSize();

            for (int i = 0; i < config.getCount(); i++) {
                paint.setColor(config.getUnselectedColor());
                // Centres step by unselectedSize + spacing from x = maxSize / 2, all at y =
                // maxSize / 2.
                canvas.drawCircle((unselectedSize + config.getSpacing()) * i + maxSize / 2, maxSize / 2,
                        unselectedSize / 2, paint);
            }

            drawSelectedDot(canvas);
        }
    }

    private void drawSelectedDot(Canvas canvas) {
        paint.setColor(config.getSelectedColor());

        float unselectedSize = config.getUnselectedSize();
        float spacing = config.getSpacing();
        int selected = config.getSelectedPosition();
        float slide = config.getSlideProgress();

        // For example, selected 1, slide 0.5, size 8, spacing 4 and maxSize 12 give x = 12 + 6 + 6
        // = 24, halfway to the next slot.
        canvas.drawCircle(selected * (unselectedSize + spacing) + maxSize / 2 + (unselectedSize + spacing) * slide,
                maxSize / 2, config.getSelectedSize() / 2, paint);
    }

    private int computeWidth() {
        int count = config.getCount();
        float spacing = config.getSpacing();

        // Width is (count − 1) × (spacing + unselectedSize) + maxSize, so exactly one slot takes the
        // larger size. For 3 dots, unselected 8, selected 12 and spacing 4: 8 + 12 + 16 = 36.
        return (int) ((spacing * (count - 1)) + maxSize + ((count - 1) * config.getUnselectedSize()));
    }

    @Override
    public IndicatorBounds measure(int measureSpecW, int measureSpecH) {
        maxSize = Math.max(config.getUnselectedSize(), config.getSelectedSize());
        minSize = Math.min(config.getUnselectedSize(), config.getSelectedSize());

        bounds.set(computeWidth(), (int) maxSize);
        return bounds;
    }

    @Override
    public void draw(Canvas canvas) {
        drawDots(canvas);
    }
}
