/*
 * Abstract binding for the fragment_feed layout: a list, its containers, a swipe-to-refresh layout
 * and a nested ListItemBinding, exposed as public final fields. Code gets an instance through
 * either inflate overload. Both reach inflateInternal, so the concrete subclass the library picks
 * for the layout does the wiring. The empty/error callback is held for subclass bindings and
 * changes only through the abstract setter.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fastretailing.renleria.R;
import com.dorritor.circle.architecture.data.entities.EmptyErrorCallback;

public abstract class FeedBinding extends ViewDataBinding {

    public final RecyclerView list;

    public final RelativeLayout container;

    /**
     * Held as a nested binding object rather than a plain view, so callers reach its views through
     * that binding's own fields.
     */
    public final ListItemBinding spacingDecoration;

    public final CoordinatorLayout coordinatorLayout;

    /**
     * Written only through setEmptyErrorCallback; the concrete subclass decides how the layout
     * reacts to it.
     */
    protected EmptyErrorCallback emptyErrorCallback;

    public final SwipeRefreshLayout refreshLayout;

    protected FeedBinding(Object bindingComponent, View root, int localFieldCount
            , RecyclerView list
            , RelativeLayout container
            , ListItemBinding spacingDecoration
            , CoordinatorLayout coordinatorLayout
            , SwipeRefreshLayout refreshLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.list = list;
        this.container = container;
        this.spacingDecoration = spacingDecoration;
        this.coordinatorLayout = coordinatorLayout;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setEmptyErrorCallback(EmptyErrorCallback emptyErrorCallback);

    public static FeedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The overload below runs with
        // the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FeedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates R.layout.fragment_feed, attaching it to root only when
        // attachToRoot is true. The cast throws ClassCastException if the binding the library
        // builds for that layout is not a FeedBinding.
        return (FeedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_feed, root, attachToRoot, bindingComponent);
    }
}
