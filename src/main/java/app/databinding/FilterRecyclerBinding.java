/*
 * Holds final references to a filter screen's root, toolbar, divider line and recycler, plus the
 * binding of an included results layout. The protected constructor stores what a subclass has
 * looked up.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FilterRecyclerBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout mRoot;
    @NonNull
    public final View mLine;
    @NonNull
    public final RecyclerView mFilterRecycler;
    /**
     * This is not a view but the binding object of an included layout, so that layout's own views
     * are reached through it.
     */
    @NonNull
    public final AnimatedButtonBinding mResults;
    @NonNull
    public final Toolbar mToolbar;
    /**
     * Parameter order differs from field order: the subclass passes the recycler second and the
     * line third.
     */
    protected FilterRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout root
        , RecyclerView filterRecycler
        , View line
        , AnimatedButtonBinding results
        , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mRoot = root;
        this.mFilterRecycler = filterRecycler;
        this.mLine = line;
        this.mResults = results;
        this.mToolbar = toolbar;
    }
}
