package app.support;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import app.support.BindingAdapters;

/** Binding adapters the data bindings call. */
public final class ImageBindingAdapter {

    private ImageBindingAdapter() {
    }

    /** A round image (avatar), as BindingAdapters.loadImage with border and URL-encoding flags. */
    public static void loadImage(ImageView view, Object source, Drawable placeholder, boolean hasBorder, boolean encodeUrl) {
        BindingAdapters.loadImage(view, source, placeholder, hasBorder, encodeUrl);
    }

    public static void setFollowState(View view, boolean following) {
        view.setSelected(following);
    }

    public static void setGone(View view, boolean gone) {
        view.setVisibility(gone ? View.GONE : View.VISIBLE);
    }
}
