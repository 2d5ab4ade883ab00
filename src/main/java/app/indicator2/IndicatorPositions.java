/*
 * Computes pixel offsets for indicator dots from an AbsIndicatorOptions. getOffset chooses a path
 * by orientation. The main-axis coordinate comes from computeCoordinate, and the cross axis gets a
 * fixed size from getItemSize. Horizontal results then add dot spacing, and vertical ones add
 * stroke width. getSelectedOffset turns a position and scroll fraction into a dot index and a 0 to
 * 1 fraction, and it rewrites the options' end-x value between calls.
 */
package app.indicator2;

import android.util.Pair;

import app.indicator.AbsIndicatorOptions;
import com.rd.animation.type.AnimationType;
import com.rd.draw.data.Orientation;

abstract public class IndicatorPositions {
    public static int getOffset(AbsIndicatorOptions options, int position) {
        if (options == null) {
            return 0;
        } else if (options.getOrientation() == Orientation.HORIZONTAL) {
            return getHorizontalOffset(options, position);
        } else {
            return getVerticalOffset(options, position);
        }
    }

    /**
     * Before each dot the loop adds padding plus half the getAnimatedPosition value, and after it
     * adds padding, the selected radius and that half again. Example: padding 4, value 10,
     * selected radius 6 and coordinate 1 go 9, 24, 33, giving 33. An index outside 0 to count-1
     * runs the whole loop, and DROP then adds two paddings.
     */
    private static int computeCoordinate(AbsIndicatorOptions options, int coordinate) {
        int count = options.getVisibleCount();
        int padding = options.getPadding();
        int radius = options.getAnimatedPosition();
        int selectedRadius = options.getSelectedRadius();

        int currentCoordinate = 0;
        for (int i = 0; i < count; i++) {
            currentCoordinate += padding + (radius / 2);
            if (coordinate == i) {
                return currentCoordinate;
            }
            currentCoordinate += padding + selectedRadius + (radius / 2);
        }

        if (options.getAnimationType() == AnimationType.DROP) {
            currentCoordinate += padding * 2;
        }

        return currentCoordinate;
    }

    public static Pair<Integer, Float> getSelectedOffset(AbsIndicatorOptions options, int position,
                                                         float positionOffset, boolean orientation) {
        final int count = options.getVisibleCount();
        int lastValue  = options.getEndX();
        int firstPos = 0;
        int lastPos = count - 1;

        // mirror the position when counting from the other end, then clamp it to the visible range
        if (orientation) position = lastPos - position;
        if (position < firstPos) position = firstPos;
        else if (position > lastPos) position = lastPos;

        // When not mirrored, the stored end value is kept only if it equals position or
        // position+1. When mirrored, one of the two tests always holds, so it is reset on each
        // call.
        if ((position > lastValue) ||
                (orientation ? position - 1 < lastValue : position + 1 < lastValue)) {
            options.setEndX(position);
            lastValue = position;
        }

        float offset;
        // Example, not mirrored, positionOffset 0.3: with end value 2 and position 2 the result is
        // (3, 0.3). With end value 3 and position 2 the result is (2, 0.7).
        if (lastValue == position && positionOffset != 0) {
            offset = positionOffset;
            position = orientation ? position - 1 : position + 1;
        } else {
            offset = 1 - positionOffset;
        }


        if (offset > 1.0f) {
            offset = 1.0f;
        } else if (offset < 0.0f) {
            offset = 0.0f;
        }

        return new Pair<>(position, offset);
    }

    /**
     * This is padding alone, or three paddings for DROP, so padding 4 gives 12.
     */
    private static int getItemSize(AbsIndicatorOptions options) {
        int itemSize = options.getPadding();

        if (options.getAnimationType() == AnimationType.DROP) {
            itemSize *= 3;
        }

        return itemSize;
    }

    public static int getHorizontalOffset(AbsIndicatorOptions options, int position) {
        if (options == null) {
            return 0;
        } else {
            int offset = 0;
            if (options.getOrientation() == Orientation.HORIZONTAL) {
                offset = computeCoordinate(options, position);
            } else {
                offset = getItemSize(options);
            }

            return offset + options.getDotSpacing();
        }
    }

    public static int getVerticalOffset(AbsIndicatorOptions options, int position) {
        if (options == null) {
            return 0;
        } else {
            int offset = 0;

            if (options.getOrientation() == Orientation.HORIZONTAL) {
                offset = getItemSize(options);
            } else {
                offset = computeCoordinate(options, position);
            }

            return offset + options.getStrokeWidth();
        }
    }
}
