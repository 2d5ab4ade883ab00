/*
 * Holds the views of a list screen: a toolbar, top and bottom dividers, a RecyclerView, an
 * empty-state text and the root constraint layout. It has no bound values. The constructor hands
 * the binding setup to ViewDataBinding and stores each view in a public final field for callers to
 * use directly.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarListBinding2 extends ViewDataBinding {

    @NonNull
    public final android.view.View bottomDivider;
    @NonNull
    public final android.view.View topDivider;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;
    @NonNull
    public final android.widget.TextView emptyText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    protected ToolbarListBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View bottomDivider
        , android.view.View topDivider
        , androidx.recyclerview.widget.RecyclerView list
        , android.widget.TextView emptyText
        , androidx.constraintlayout.widget.ConstraintLayout root
        , androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomDivider = bottomDivider;
        this.topDivider = topDivider;
        this.list = list;
        this.emptyText = emptyText;
        this.root = root;
        this.toolbar = toolbar;
    }
}
