/*
 * Abstract data binding base that holds a single TextView, passed in by a concrete subclass after
 * it maps its layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LabelBinding extends ViewDataBinding {

    public final TextView labelView;

    protected LabelBinding(Object bindingComponent, View root, int localFieldCount, TextView labelView) {
        super(bindingComponent, root, localFieldCount);
        this.labelView = labelView;
    }
}
