/*
 * Binding converters that wrap a color int in a ColorDrawable; both methods build a new drawable
 * on each call, with identical results.
 */
package adapters;

import android.graphics.drawable.ColorDrawable;

/** Binding adapters the data bindings call. */
public final class ColorUtils {

    private ColorUtils() {
    }

    public static ColorDrawable convertColor(int color) {
        return new ColorDrawable(color);
    }

    public static ColorDrawable toDrawable(int color) {
        return new ColorDrawable(color);
    }
}
