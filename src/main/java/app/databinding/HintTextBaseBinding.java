/*
 * Base for a binding that holds one TextView and an int hint, which subclasses store and apply
 * through setHint().
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class HintTextBaseBinding extends ViewDataBinding {
    protected int hint;
    public final TextView hintView;

    protected HintTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  TextView hintView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hintView = hintView;
    }

    public abstract void setHint(int hint);
}
