/*
 * Holds a title text and a divider view from an inflated layout; subclasses find both, and both
 * must be non-null.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextAndViewBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final View divider;

    protected TextAndViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText, View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.divider = divider;
    }

}
