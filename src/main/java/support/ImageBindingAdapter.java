/*
 * Static pass-throughs that hand each binding call, arguments unchanged, to BindingAdapters or,
 * for selection, straight to the view.
 */
package support;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import app.support.BindingAdapters;

/** Binding adapters the data bindings call. */
public final class ImageBindingAdapter {

    private ImageBindingAdapter() {
    }

    /**
     * Goes to the three-argument BindingAdapters.loadImage, which decides border and encoding
     * itself.
     */
    public static void loadImage(ImageView view, Object source, Drawable placeholder) {
        BindingAdapters.loadImage(view, source, placeholder);
    }

    /** A round image (avatar), as BindingAdapters.loadImage with border and URL-encoding flags. */
    public static void loadImage(ImageView view, Object source, Drawable placeholder, boolean hasBorder, boolean encodeUrl) {
        BindingAdapters.loadImage(view, source, placeholder, hasBorder, encodeUrl);
    }

    /**
     * Sets the selected state that selector drawables and colour state lists read.
     */
    public static void setSelectedState(View view, boolean selected) {
        view.setSelected(selected);
    }

    /**
     * visible is an Object and the flags are boxed Booleans, so a binding may pass null; all four
     * reach BindingAdapters.setVisible as given.
     */
    public static void setVisible(View view, Object visible, Boolean invisible, Boolean animate) {
        BindingAdapters.setVisible(view, visible, invisible, animate);
    }
}
