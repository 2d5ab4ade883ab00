/*
 * Holds a divider view and two text labels from its layout. It declares no variables, so it only
 * gives typed access to the views a subclass passes to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LabelPairBinding extends ViewDataBinding {
    public final View dividerView;
    public final TextView primaryLabel;
    public final TextView secondaryLabel;

    protected LabelPairBinding(Object bindingComponent, View root, int localFieldCount, View dividerView, TextView primaryLabel, TextView secondaryLabel) {
        super(bindingComponent, root, localFieldCount);
        this.dividerView = dividerView;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
    }
}
