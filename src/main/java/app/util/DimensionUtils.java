package app.util;

import android.content.res.Resources;

public abstract class DimensionUtils {

	public static String formatHeight(int height, int heightUnit, String cmString) {
		return app.extensions.DimensionUtilsKt.formatHeight(height, heightUnit, cmString);
	}

	/**
	 * Adds 0.5 before truncating to round to the nearest pixel; at density 2.75, 10dp gives 28
	 * instead of 27.
	 */
	public static int dpToPx(float dp) {
		return (int)((dp * Resources.getSystem().getDisplayMetrics().density) + 0.5f);
	}

	// Steps back one position when "previous" is set, wrapping the result into [0, count).
	public static int wrapIndex(boolean previous, int index, int count) {
		int shifted;
		if (previous) {
			shifted = index - 1;
		}
		else {
			shifted = index;
		}
		// Adding count first lifts -1 to count - 1; for example, index 0, count 5, previous gives
		// 4. count 0 throws ArithmeticException.
		return (shifted + count) % count;
	}
}
