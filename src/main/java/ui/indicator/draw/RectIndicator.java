/*
 * Draws a row of bars of config height. measure caches the larger and smaller of the selected and
 * unselected sizes as bar widths and reports width and height, and draw lays out one bar per
 * position. Animation type 2 places every unselected bar in a max-width slot and draws the
 * selected bar over it, moved by slide progress. Other types give the selected position the wider
 * bar and push later bars right by the size difference. measure must run before draw, since the
 * layouts read maxSize and minSize.
 */
package ui.indicator.draw;

import android.graphics.Canvas;

import indicator.IndicatorConfig;

/**
 * Simple implementation of draw for Rect implementation
 */
public class RectIndicator extends IndicatorBase {

    RectIndicator(IndicatorConfig config) {
        super(config);
    }

    private float maxSize;
    private float minSize;

    private void drawRects(Canvas canvas) {
        int count = config.getCount();

        // Zero or one item draws nothing.
        if (count <= 1) {
            return;
        }

        for (int i = 0; i < count; i++) {
            if (config.getAnimationType() == 2) {
                drawSliding(canvas, i);
            } else {
                drawUnselected(canvas, i);
            }
        }
    }

    private void drawSelected(Canvas canvas) {
        paint.setColor(config.getSelectedColor());

        int selected = config.getSelectedPosition();
        float spacing = config.getSpacing();
        float rad = maxSize;
        float top = 0;
        float bottom = config.getHeight();
        float slide = config.getSlideProgress();
        // Slots step by maxSize + spacing, and slide progress shifts the bar toward the next slot;
        // for example, selected 1, max 12, spacing 4 and slide 0.25 give left 16 + 4 = 20.
        float left = (selected * rad) + (selected * spacing) + ((rad + spacing) * slide);
        float right = left + maxSize;

        canvas.drawRect(left, top, right, bottom, paint);
    }

    private int computeWidth() {
        int count = config.getCount();
        float spacing = config.getSpacing();

        return (int) ((spacing * (count - 1)) + maxSize + ((count - 1) * minSize));
    }

    private void drawUnselected(Canvas canvas, int position) {
        float rad = config.getUnselectedSize();
        int color = config.getUnselectedColor();
        float spacing = config.getSpacing();
        float top = 0;
        float bottom = config.getHeight();
        int selected = config.getSelectedPosition();

        // With equal sizes, every slot has the same width, and the selected bar is painted over
        // them once per position.
        if (rad == config.getSelectedSize()) {
            paint.setColor(color);

            float left = (position * rad) + (position * spacing);
            float right = left + rad;

            canvas.drawRect(left, top, right, bottom, paint);
            drawSelected(canvas);
        } else {
            // With unequal sizes, selected 1, min 8, max 12 and spacing 4 give bars spanning 0–8,
            // 12–24 and 28–36, matching the width from computeWidth.
            if (position < selected) {
                paint.setColor(color);

                float left = (position * minSize) + (position * spacing);
                float right = left + minSize;

                canvas.drawRect(left, top, right, bottom, paint);

            } else if (position == selected) {
                paint.setColor(config.getSelectedColor());

                float left = (position * minSize) + (position * spacing);
                float right = left + minSize + (maxSize - minSize);

                canvas.drawRect(left, top, right, bottom, paint);

            } else {
                paint.setColor(color);

                float left = (position * minSize) + (position * spacing) + (maxSize - minSize);
                float right = left + minSize;

                canvas.drawRect(left, top, right, bottom, paint);
            }
        }
    }

    private void drawSliding(Canvas canvas, int position) {
        paint.setColor(config.getUnselectedColor());

        float rad = maxSize;
        float top = 0;
        float bottom = config.getHeight();
        float spacing = config.getSpacing();
        // Each unselected bar sits right-aligned in its slot; position 1 with max 12, min 8 and
        // spacing 4 spans 20 to 28.
        float left = (position * rad) + (position * spacing) + (maxSize - minSize);
        float right = left + minSize;

        canvas.drawRect(left, top, right, bottom, paint);
        drawSelected(canvas);
    }

    @Override
    public IndicatorBounds measure(int measureSpecW, int measureSpecH) {
        maxSize = Math.max(config.getUnselectedSize(), config.getSelectedSize());
        minSize = Math.min(config.getUnselectedSize(), config.getSelectedSize());

        bounds.set(computeWidth(), (int) config.getHeight());
        return bounds;
    }

    @Override
    public void draw(Canvas canvas) {
        drawRects(canvas);
    }
}
