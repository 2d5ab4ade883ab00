/*
 * Holds the views of a detail layout: a title, an action button, and text views for name, price,
 * size, color and stock. It also holds one bound item of type UserLoginStatus. The constructor
 * stores the views it receives, and setItem is left to a subclass, which decides how the item maps
 * onto them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.profile.model.UserLoginStatus;

public abstract class DetailTextBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.Button actionButton;
    @NonNull
    public final android.widget.TextView nameView;
    @NonNull
    public final android.widget.TextView priceView;
    @NonNull
    public final android.widget.TextView sizeView;
    @NonNull
    public final android.widget.TextView colorView;
    @NonNull
    public final android.widget.TextView stockView;
    /**
     * Latest item passed to setItem; it may be null.
     */
    protected UserLoginStatus mItem;

    protected DetailTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleView
        , android.widget.Button actionButton
        , android.widget.TextView nameView
        , android.widget.TextView priceView
        , android.widget.TextView sizeView
        , android.widget.TextView colorView
        , android.widget.TextView stockView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.actionButton = actionButton;
        this.nameView = nameView;
        this.priceView = priceView;
        this.sizeView = sizeView;
        this.colorView = colorView;
        this.stockView = stockView;
    }

    /**
     * Nullable, so implementations must cope with a missing item.
     */
    public abstract void setItem(@Nullable UserLoginStatus Item);
}
