/*
 * Gives typed access to a RecyclerView and a toolbar from its layout and declares no bound
 * variables. List content and toolbar setup are left to the code that holds the binding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MeasurementBinding extends ViewDataBinding {
    public final RecyclerView measurementRecyclerView;
    public final Toolbar toolbar;

    protected MeasurementBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView measurementRecyclerView, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.measurementRecyclerView = measurementRecyclerView;
        this.toolbar = toolbar;
    }
}
