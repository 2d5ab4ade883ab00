/*
 * A static visibility setter for bindings that passes the view and value to
 * BindingAdapters.setVisible unchanged.
 */
package bindings;

import android.view.View;
import app.support.BindingAdapters;

/** Binding adapters the data bindings call. */
public final class ImageBindingAdapter {

    private ImageBindingAdapter() {
    }

    public static void setVisible(View view, Object visible) {
        BindingAdapters.setVisible(view, visible);
    }
}
