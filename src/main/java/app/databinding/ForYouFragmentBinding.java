/*
 * Declares the view references and two bound variables of a feed screen layout for a concrete
 * binding subclass to fill. The subclass constructor passes the mapped views in this constructor's
 * parameter order, which differs from the field order. isLoading and viewModel start as null here
 * for subclasses to assign.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.circle.architecture.ui.explore.foryou.ForYouViewModel;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.indicator.IndicatorView;

public abstract class ForYouFragmentBinding extends ViewDataBinding {

    protected Boolean isLoading;
    protected ForYouViewModel viewModel;
    public final BannerViewPager bannerPager;
    public final TextView emptyText;
    public final TextView footerText;
    public final IndicatorView indicatorView;
    public final RecyclerView listRecyclerView;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootLayout;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * Each view is stored as given; swapping two arguments of the same type, such as the two
     * RecyclerViews or any of the TextViews, would compile but bind the wrong view.
     */
    protected ForYouFragmentBinding(Object bindingComponent, View view, int localFieldCount, IndicatorView indicator, BannerViewPager banner, ConstraintLayout root, RecyclerView recycler, TextView title, TextView subtitle, TextView empty, RecyclerView listRecycler, TextView footer) {
        super(bindingComponent, view, localFieldCount);
        indicatorView = indicator;
        bannerPager = banner;
        rootLayout = root;
        recyclerView = recycler;
        titleText = title;
        subtitleText = subtitle;
        emptyText = empty;
        listRecyclerView = listRecycler;
        footerText = footer;
    }
}
