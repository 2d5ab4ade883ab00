/*
 * Binding base for a main feed screen with an app bar, toolbar, title, swipe-to-refresh list,
 * progress bar, empty-state layout and an included bottom bar binding. The views are fixed at
 * construction. The InstagramViewModel is kept in a protected field: getViewModel reads it, and
 * the abstract setViewModel lets the concrete binding fill it.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;
import app.injection.fragments.InstagramViewModel;

public abstract class AbstractMainBinding extends ViewDataBinding {


    public final AppBarLayout appBar;
    public final TextView title;
    public final RecyclerView recyclerView;
    public final TextView emptyText;
    public final ConstraintLayout container;
    /**
     * A nested binding for an included layout rather than a plain view, so the bottom bar's own
     * views are reached through this object.
     */
    public final BottomBarBinding bottomBar;
    public final MaterialProgressBar progressBar;
    public final RelativeLayout emptyLayout;
    public final SwipeRefreshLayout swipeRefresh;
    public final View divider;
    public final Toolbar toolbar;

    /**
     * Null by default and assigned nowhere in this class; it stays empty until a subclass's
     * setViewModel stores a value.
     */
    protected InstagramViewModel viewModel;

    protected AbstractMainBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, TextView title, RecyclerView recyclerView, TextView emptyText, ConstraintLayout container, BottomBarBinding bottomBar, MaterialProgressBar progressBar, RelativeLayout emptyLayout, SwipeRefreshLayout swipeRefresh, View divider, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);

        this.appBar = appBar;
        this.title = title;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.container = container;
        this.bottomBar = bottomBar;
        this.progressBar = progressBar;
        this.emptyLayout = emptyLayout;
        this.swipeRefresh = swipeRefresh;
        this.divider = divider;
        this.toolbar = toolbar;
    }

    /**
     * Returns the field as-is, including null when no model has been set yet.
     */
    public InstagramViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Abstract so the concrete class controls how the model is stored and which views rebind
     * afterward.
     */
    public abstract void setViewModel(InstagramViewModel viewModel);

}
