/*
 * Binding adapters that set a view's background, top margin, single padding sides and click
 * handling from bound values. Each float size is rounded to whole pixels with Math.round, and each
 * padding setter reads back the view's current padding so only its own side changes.
 */
package adapters;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

/** Binding adapters the data bindings call. */
public final class ViewBindingAdapters {

    private ViewBindingAdapters() {
    }

    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    public static void setTopMargin(View view, float margin) {
        // Margins exist only on MarginLayoutParams; with other params, or none yet, the call does
        // nothing.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.topMargin = Math.round(margin);
            // Setting the params back requests a new layout so the margin takes effect; 12.5f
            // rounds to 13.
            view.setLayoutParams(params);
        }
    }

    public static void setPaddingBottom(View view, float padding) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), Math.round(padding));
    }

    /** Space above the view's content. */
    public static void setSpacing(View view, float spacing) {
        view.setPadding(view.getPaddingLeft(), Math.round(spacing), view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void setPaddingStart(View view, float padding) {
        // Relative padding: start is the left side in left-to-right layouts and the right side in
        // right-to-left ones.
        view.setPaddingRelative(Math.round(padding), view.getPaddingTop(), view.getPaddingEnd(), view.getPaddingBottom());
    }

    public static void setPaddingEnd(View view, float padding) {
        view.setPaddingRelative(view.getPaddingStart(), view.getPaddingTop(), Math.round(padding), view.getPaddingBottom());
    }

    /** Sets the click listener and whether the view takes clicks at all. */
    public static void setOnClick(View view, View.OnClickListener listener, boolean clickable) {
        view.setOnClickListener(listener);
        // Runs after setting the listener, because setting a listener makes the view clickable;
        // this order lets a false flag win.
        view.setClickable(clickable);
    }
}
