package app.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

/** Binding adapters the data bindings call. */
public final class ViewBindingAdapters {

    private ViewBindingAdapters() {
    }

    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    /** Sets the click listener and whether the view takes clicks at all. */
    public static void setOnClick(View view, View.OnClickListener listener, boolean clickable) {
        view.setOnClickListener(listener);
        view.setClickable(clickable);
    }

    public static void setPaddingStart(View view, float padding) {
        view.setPaddingRelative(Math.round(padding), view.getPaddingTop(), view.getPaddingEnd(), view.getPaddingBottom());
    }

    /** Space above the view's content. */
    public static void setSpacing(View view, float spacing) {
        view.setPadding(view.getPaddingLeft(), Math.round(spacing), view.getPaddingRight(), view.getPaddingBottom());
    }
}
