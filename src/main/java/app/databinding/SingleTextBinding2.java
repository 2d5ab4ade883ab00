/*
 * Exposes one TextView from its layout and declares no bound variables. A subclass passes the view
 * in through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding2 extends ViewDataBinding {
    public final TextView labelView;

    protected SingleTextBinding2(Object bindingComponent, View root, int localFieldCount, TextView labelView) {
        super(bindingComponent, root, localFieldCount);
        this.labelView = labelView;
    }
}
