/*
 * Base binding for a layout with a ConstraintLayout and two TextViews. A generated subclass looks
 * the views up and passes them to the protected constructor, which stores each one once in a
 * public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintTextBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;

    /**
     * _localFieldCount goes unchanged to ViewDataBinding, which uses it to size its tracking of
     * observable fields.
     */
    protected ConstraintTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout container, TextView primaryText, TextView secondaryText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

}
