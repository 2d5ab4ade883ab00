/*
 * Abstract base for a binding driven by one Boolean, held in value; ToggleBinding3's setValue
 * stores it here and requests a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BooleanBinding extends ViewDataBinding {
    // variables
    protected Boolean value;

    protected BooleanBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }

    public abstract void setValue(Boolean Value);

}
