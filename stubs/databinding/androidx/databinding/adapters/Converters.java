// Stand-in for androidx.databinding.adapters.Converters (data binding adapters, not served by any registry here).
package androidx.databinding.adapters;

import android.graphics.drawable.ColorDrawable;

/** Turns bound values into the types the views take. */
public class Converters {

    public static ColorDrawable convertColorToDrawable(int color) {
        return new ColorDrawable(color);
    }
}
