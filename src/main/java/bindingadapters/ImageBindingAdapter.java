package bindingadapters;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;
import app.support.BindingAdapters;

/** Binding adapters the data bindings call. */
public final class ImageBindingAdapter {

    private ImageBindingAdapter() {
    }

    public static void bindVisibility(View view, Object visible, Boolean invisible, Boolean animate) {
        BindingAdapters.setVisible(view, visible, invisible, animate);
    }

    public static void bindState(View view, boolean enabled) {
        view.setEnabled(enabled);
    }

    /** Shows the drawable at the end of the text only while show is true. */
    public static void bindDrawable(TextView view, Drawable drawable, boolean show) {
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, show ? drawable : null, null);
    }
}
