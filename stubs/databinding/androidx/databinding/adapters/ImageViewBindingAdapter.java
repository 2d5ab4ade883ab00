// Stand-in for androidx.databinding.adapters.ImageViewBindingAdapter (data binding adapters, not served by any registry here).
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/** Sets the image attributes the layouts bind on ImageViews. */
public class ImageViewBindingAdapter {

    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
