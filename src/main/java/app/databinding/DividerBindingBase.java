/*
 * Abstract binding base that holds a single View, handed in by a subclass, as the public final
 * field divider, and has no variables.
 */
package app.databinding;

import android.view.View;

public abstract class DividerBindingBase extends androidx.databinding.ViewDataBinding {

    public final  View divider;

    protected DividerBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , View divider
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.divider = divider;
    }

}
