/*
 * Binding adapter that places a bound drawable on an ImageView as its image, replacing whatever
 * image it showed.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/** Binding adapters the data bindings call. */
public final class DrawableBindingAdapters {

    private DrawableBindingAdapters() {
    }

    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
