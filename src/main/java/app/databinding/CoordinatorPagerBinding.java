/*
 * Exposes the views of a screen that places a toolbar, a title, a list, a pager, a divider, an
 * overlay and a loading bar inside a coordinator layout. It declares no bindable variables, so
 * callers reach the views only through these public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public abstract class CoordinatorPagerBinding extends ViewDataBinding {

    /**
     * The nine views are stored in the order given; localFieldCount tells ViewDataBinding how many
     * observable fields the subclass will track.
     */
    protected CoordinatorPagerBinding(Object bindingComponent, View root, int localFieldCount
        , View overlay
        , TextView titleText
        , ContentLoadingProgressBar progressBar
        , ConstraintLayout rootLayout
        , CoordinatorLayout coordinator
        , RecyclerView recyclerView
        , View divider
        , Toolbar toolbar
        , ViewPager2 pager
        ) {
        super(bindingComponent, root, localFieldCount);
        this.overlay = overlay;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
        this.coordinator = coordinator;
        this.recyclerView = recyclerView;
        this.divider = divider;
        this.toolbar = toolbar;
        this.pager = pager;
    }

    public final View overlay;
    public final TextView titleText;
    public final ContentLoadingProgressBar progressBar;
    public final ConstraintLayout rootLayout;
    public final CoordinatorLayout coordinator;
    public final RecyclerView recyclerView;
    public final View divider;
    public final Toolbar toolbar;
    public final ViewPager2 pager;
}
