/*
 * Exposes four views of a close-style header, two text views, an image button and an image view,
 * as final fields that a concrete subclass fills once in the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

public abstract class CloseHeaderBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;

    @NonNull
    public final AppCompatImageButton closeButton;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView labelView;

    protected CloseHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleView, AppCompatImageButton closeButton, ImageView iconView,
            TextView labelView) {
        // The base ViewDataBinding receives the component, root and observed-field count before
        // the view references are stored, and none of the fields is reassigned later.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.closeButton = closeButton;
        this.iconView = iconView;
        this.labelView = labelView;
    }
}
