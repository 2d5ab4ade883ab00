/*
 * Abstract binding that exposes a ProgressBar, a RecyclerView and a LinearLayout container. It has
 * no bound variables or setters, so callers work with these views directly through the public
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LoadingListBinding extends ViewDataBinding {
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final LinearLayout containerLayout;

    /**
     * The concrete subclass passes each view once its layout mapping is done.
     */
    protected LoadingListBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar, RecyclerView recyclerView, LinearLayout containerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.containerLayout = containerLayout;
    }
}
