/*
 * Holds final references to one button and two text views of an inflated layout. A subclass hands
 * the views it has found to the protected constructor, which sets up the base data binding state
 * first and then stores them.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonTextBinding extends ViewDataBinding {
    @NonNull
    public final Button mActionButton;
    @NonNull
    public final TextView mPrimaryText;
    @NonNull
    public final TextView mSecondaryText;
    protected ButtonTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button actionButton
        , TextView primaryText
        , TextView secondaryText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mActionButton = actionButton;
        this.mPrimaryText = primaryText;
        this.mSecondaryText = secondaryText;
    }
}
