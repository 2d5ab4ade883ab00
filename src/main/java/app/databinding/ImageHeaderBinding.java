/*
 * Holds the views of an image header layout (thumbnail, title, subtitle, price, container) and an
 * included badge binding, plus a gallery view model field. The constructor stores each view. No
 * setter for the view model is declared here, so mViewModel stays null unless a subclass assigns
 * it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.feed.model.GalleryViewModel;

public abstract class ImageHeaderBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView thumbnail;
    /**
     * An included layout, exposed as its own binding object rather than as a plain view.
     */
    @NonNull
    public final com.dorritor.circle.databinding.ComponentBadgeBinding ratingView;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final android.widget.TextView subtitleView;
    @NonNull
    public final android.widget.TextView priceView;
    /**
     * Protected and without a setter in this class; it is null until a subclass assigns it.
     */
    protected GalleryViewModel mViewModel;

    protected ImageHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView thumbnail
        , com.dorritor.circle.databinding.ComponentBadgeBinding ratingView
        , android.widget.TextView titleView
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.TextView subtitleView
        , android.widget.TextView priceView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnail = thumbnail;
        this.ratingView = ratingView;
        this.titleView = titleView;
        this.container = container;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
    }
}
