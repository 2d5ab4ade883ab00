package app.databinding;

import android.view.View;

/**
 * Abstract base for a layout with no id'd views and no variables.
 */
public abstract class PlainBindingBase extends androidx.databinding.ViewDataBinding {

    protected PlainBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }

}
