/*
 * Abstract binding for the fragment_explore layout. It holds public references to five views plus
 * a ForYouViewModel slot, and leaves setting that view model to a concrete subclass. The static
 * inflate methods are the entry point: the three-argument form supplies the default binding
 * component and delegates to the four-argument form, which inflates the layout and casts the
 * result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fastretailing.renleria.R;
import com.dorritor.circle.architecture.ui.explore.foryou.ForYouViewModel;
import com.dorritor.circle.widgets.CustomSwipeRefreshLayout;

public abstract class ExploreFragmentBinding extends ViewDataBinding {

    public final CoordinatorLayout coordinatorLayout;

    public final RecyclerView recyclerView;

    /**
     * Protected so subclasses can read it during binding passes; it is null until a subclass
     * assigns it.
     */
    protected ForYouViewModel viewModel;

    public final TextView titleView;

    public final CustomSwipeRefreshLayout swipeRefreshLayout;

    public final RelativeLayout contentLayout;

    protected ExploreFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView
            , CoordinatorLayout coordinatorLayout
            , CustomSwipeRefreshLayout swipeRefreshLayout
            , TextView titleView
            , RelativeLayout contentLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.coordinatorLayout = coordinatorLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.titleView = titleView;
        this.contentLayout = contentLayout;
    }

    public abstract void setViewModel(ForYouViewModel ViewModel);


    public static ExploreFragmentBinding inflate(LayoutInflater inflater,
                                                 ViewGroup root, boolean attachToRoot) {
        // Passing DataBindingUtil's default component means any component set globally also
        // applies to this inflation.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ExploreFragmentBinding inflate(LayoutInflater inflater,
                                                 ViewGroup root, boolean attachToRoot,
                                                 Object bindingComponent) {
        // The cast fails with ClassCastException if the binding produced for fragment_explore is
        // not an ExploreFragmentBinding.
        return (ExploreFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_explore, root,
                attachToRoot, bindingComponent);
    }

}
