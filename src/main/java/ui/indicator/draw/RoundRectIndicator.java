/*
 * Draws a row of rounded bars of config height, laid out like RectIndicator. measure caches the
 * larger and smaller item sizes and reports width and height, and draw places one bar per
 * position. Animation type 2 puts each unselected bar right-aligned in a max-width slot and
 * overlays the selected bar, moved by slide progress. Other types widen the bar at the selected
 * position and shift later bars right by the size difference. measure must run before draw,
 * because positions read maxSize and minSize.
 */
package ui.indicator.draw;

import android.graphics.Canvas;
import android.graphics.RectF;

import indicator.IndicatorConfig;

/**
 * Simple implementation of draw for Round rect indicator
 */
public class RoundRectIndicator extends IndicatorBase {

    RoundRectIndicator(IndicatorConfig config) {
        super(config);
    }

    private float maxSize;
    private float minSize;

    private void drawRoundRects(Canvas canvas) {
        int count = config.getCount();

        // Zero or one item draws nothing.
        if (count <= 1) {
            return;
        }

        for (int i = 0; i < count; i++) {
            if (config.getAnimationType() == 2) {
                drawSliding(canvas, i);
            } else {
                drawUnselectedRound(canvas, i);
            }
        }
    }

    private void drawSelectedRound(Canvas canvas) {
        paint.setColor(config.getSelectedColor());

        int selected = config.getSelectedPosition();
        float spacing = config.getSpacing();
        float rad = maxSize;
        float top = 0;
        float bottom = config.getHeight();
        float slide = config.getSlideProgress();
        // Uses drawRect, so this bar has square corners; for example, selected 2, max 12, spacing
        // 4 and slide 0.5 give left 32 + 8 = 40.
        float left = (selected * rad) + (selected * spacing) + ((rad + spacing) * slide);
        float right = left + maxSize;

        canvas.drawRect(left, top, right, bottom, paint);
    }

    private int computeWidth() {
        int count = config.getCount();
        float spacing = config.getSpacing();

        return (int) ((spacing * (count - 1)) + maxSize + ((count - 1) * minSize));
    }

    private void drawUnselectedRound(Canvas canvas, int position) {
        float rad = config.getUnselectedSize();
        int color = config.getUnselectedColor();
        float spacing = config.getSpacing();
        float top = 0;
        float bottom = config.getHeight();
        int selected = config.getSelectedPosition();
        // The corner radius on both axes equals the bar height.
        float radius = bottom;

        // With equal sizes, all slots share one width, and the selected bar is drawn over them on
        // every iteration.
        if (rad == config.getSelectedSize()) {
            paint.setColor(color);

            float left = (position * rad) + (position * spacing);
            float right = left + rad;
            // A new RectF is allocated for each bar on every draw.
            RectF rect = new RectF(left, top, right, bottom);

            canvas.drawRoundRect(rect, radius, radius, paint);
            drawSelectedRound(canvas);
        } else {
            // With unequal sizes, selected 0, min 8, max 12 and spacing 4 give a selected bar
            // spanning 0–12 and later bars spanning 16–24 and 28–36.
            if (position < selected) {
                paint.setColor(color);

                float left = (position * minSize) + (position * spacing);
                float right = left + minSize;
                RectF rect = new RectF(left, top, right, bottom);

                canvas.drawRoundRect(rect, radius, radius, paint);

            } else if (position == selected) {
                paint.setColor(config.getSelectedColor());

                float left = (position * minSize) + (position * spacing);
                float right = left + minSize + (maxSize - minSize);
                RectF rect = new RectF(left, top, right, bottom);

                canvas.drawRoundRect(rect, radius, radius, paint);

            } else {
                paint.setColor(color);

                float left = (position * minSize) + (position * spacing) + (maxSize - minSize);
                float right = left + minSize;
                RectF rect = new RectF(left, top, right, bottom);

                canvas.drawRoundRect(rect, radius, radius, paint);
            }
        }
    }

    private void drawSliding(Canvas canvas, int position) {
        paint.setColor(config.getUnselectedColor());

        float rad = maxSize;
        float top = 0;
        float bottom = config.getHeight();
        float spacing = config.getSpacing();
        // Unselected bars sit right-aligned in their max-width slots and, unlike the other branch,
        // use drawRect with square corners.
        float left = (position * rad) + (position * spacing) + (maxSize - minSize);
        float right = left + minSize;

        canvas.drawRect(left, top, right, bottom, paint);
        drawSelectedRound(canvas);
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
        drawRoundRects(canvas);
    }
}
