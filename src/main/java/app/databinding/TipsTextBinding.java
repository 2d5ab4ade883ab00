/*
 * Holds a title text and a bindable TipsUser callback for a tips layout; subclasses supply the
 * view and implement setCallback.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import tips.detail.TipsUser;

public abstract class TipsTextBinding extends ViewDataBinding {

    @Bindable
    protected TipsUser mCallback;
    @NonNull
    public final TextView titleText;

    /**
     * Nullable, so implementations may receive null for the callback.
     */
    public abstract void setCallback(@Nullable TipsUser callback);

    protected TipsTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

}
