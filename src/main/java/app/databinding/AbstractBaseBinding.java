/*
 * Base binding for a layout that has a ConstraintLayout container and a TextView label. Subclasses
 * pass both views up, and ViewDataBinding receives the binding component, the root view and the
 * observed-field count.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractBaseBinding extends ViewDataBinding {

    public final ConstraintLayout container;
    public final TextView label;

    protected AbstractBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout container, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);

        this.container = container;
        this.label = label;
    }

}
