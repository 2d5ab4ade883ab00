/*
 * Abstract binding that only exposes a root ConstraintLayout, a title TextView and a thumbnail
 * ImageView. It has no bound variables, so callers set these views directly through the public
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ThumbnailBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final TextView titleView;
    public final ImageView thumbnailView;

    /**
     * Each reference is final and set only here.
     */
    protected ThumbnailBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, TextView titleView, ImageView thumbnailView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.thumbnailView = thumbnailView;
    }
}
