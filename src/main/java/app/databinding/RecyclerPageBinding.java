/*
 * Holds one recycler view, stored by the constructor after ViewDataBinding is set up with the root
 * and the local field count.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerPageBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    protected RecyclerPageBinding(Object component, View root, int localFieldCount, RecyclerView recyclerView) {
        super(component, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
