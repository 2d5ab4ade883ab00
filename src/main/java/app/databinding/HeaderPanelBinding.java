/*
 * Holds a panel's header image, divider, close and action images, caption text and RecyclerView as
 * an abstract binding. It declares no bound variables, so callers use it only to reach these
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HeaderPanelBinding extends ViewDataBinding {
    public final ImageView headerImage;
    public final View dividerView;
    public final ImageView closeImage;
    public final ImageView actionImage;
    public final TextView captionView;
    public final RecyclerView listView;

    /**
     * The fields are final and assigned only here, so the set of views is fixed for the life of
     * the binding.
     */
    protected HeaderPanelBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView headerImage,
                                 View dividerView, ImageView closeImage, ImageView actionImage, TextView captionView,
                                 RecyclerView listView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerImage = headerImage;
        this.dividerView = dividerView;
        this.closeImage = closeImage;
        this.actionImage = actionImage;
        this.captionView = captionView;
        this.listView = listView;
    }
}
