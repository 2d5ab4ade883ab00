/*
 * Holds a RecyclerView and a Toolbar from a layout in public final fields; it declares no bindable
 * variables, so a subclass only supplies the two views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerToolbarBinding2 extends ViewDataBinding {

    protected RecyclerToolbarBinding2(Object bindingComponent, View root, int localFieldCount
        , RecyclerView recyclerView
        , Toolbar toolbar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
}
