// Stand-in for androidx.databinding.adapters.ViewBindingAdapter (data binding adapters, not served by any registry here).
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

/** Sets the view attributes the layouts bind. */
public class ViewBindingAdapter {

    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    /** Sets the click listener and whether the view takes clicks at all. */
    public static void setOnClick(View view, View.OnClickListener clickListener, boolean clickable) {
        view.setOnClickListener(clickListener);
        view.setClickable(clickable);
    }

    public static void setPaddingBottom(View view, float paddingFloat) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), Math.round(paddingFloat));
    }

    public static void setPadding(View view, float paddingFloat) {
        int padding = Math.round(paddingFloat);
        view.setPadding(padding, padding, padding, padding);
    }

    public static void setPaddingStart(View view, float paddingFloat) {
        view.setPaddingRelative(Math.round(paddingFloat), view.getPaddingTop(), view.getPaddingEnd(), view.getPaddingBottom());
    }
}
