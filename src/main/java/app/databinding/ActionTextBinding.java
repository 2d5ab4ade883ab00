/*
 * Keeps typed references to an action button and a text label from an inflated layout, which a
 * subclass constructor hands in.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActionTextBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final TextView label;

    /**
     * Both views are declared NonNull, so a subclass must pass real views for them.
     */
    protected ActionTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton actionButton, TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.label = label;
    }

}
