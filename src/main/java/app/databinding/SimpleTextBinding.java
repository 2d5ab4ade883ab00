/*
 * Abstract binding for a layout with one TextView inside a ConstraintLayout. A concrete subclass
 * hands both views to the constructor, which keeps them as public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleTextBinding extends ViewDataBinding {

    public final ConstraintLayout container;
    public final TextView textView;

    protected SimpleTextBinding(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout container
        , TextView textView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.textView = textView;
    }
}
