package bindingadapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import app.support.BindingAdapters;

/** Binding adapters the data bindings call. */
public final class ViewAdapter {

    private ViewAdapter() {
    }

    /** A round image (avatar), as BindingAdapters.loadImage with border and URL-encoding flags. */
    public static void loadImage(ImageView view, Object source, Drawable placeholder, boolean hasBorder, boolean encodeUrl) {
        BindingAdapters.loadImage(view, source, placeholder, hasBorder, encodeUrl);
    }

    public static void setEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
    }

    public static void setVisibility(View view, Object visible, Boolean invisible, Boolean animate) {
        BindingAdapters.setVisible(view, visible, invisible, animate);
    }
}
