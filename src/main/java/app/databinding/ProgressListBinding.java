/*
 * Abstract binding for a list screen with a progress indicator. It exposes the outer LinearLayout,
 * a ProgressBar and a RecyclerView as public final fields, which a concrete subclass fills through
 * the constructor. No bindable variables are declared.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ProgressListBinding extends ViewDataBinding {

    public final LinearLayout container;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;

    protected ProgressListBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout container
        , ProgressBar progressBar
        , RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }
}
