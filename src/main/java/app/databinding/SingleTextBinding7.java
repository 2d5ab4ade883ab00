/*
 * Holds a single text view for a layout binding; the constructor passes the binding setup to
 * ViewDataBinding and stores the label.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding7 extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView label;

    protected SingleTextBinding7(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }
}
