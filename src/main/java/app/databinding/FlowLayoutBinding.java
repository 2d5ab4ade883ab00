/*
 * Exposes a single FlowLayout container from its layout and declares no variables. A subclass
 * passes the container in when it constructs the binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.widgets.flowlayout.FlowLayout;

public abstract class FlowLayoutBinding extends ViewDataBinding {
    public final FlowLayout flowContainer;

    protected FlowLayoutBinding(Object bindingComponent, View root, int localFieldCount, FlowLayout flowContainer) {
        super(bindingComponent, root, localFieldCount);
        this.flowContainer = flowContainer;
    }
}
