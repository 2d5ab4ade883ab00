/*
 * Abstract binding for a refreshable screen with a primary and a secondary RecyclerView, a
 * swipe-to-refresh layout and a nested loading-layout binding. The title is stored for the
 * concrete subclass through the abstract setter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ListRefreshBinding extends ViewDataBinding {

    protected String title;

    /**
     * A nested binding object rather than a view; the constructor stores what it receives under
     * the name loadingLayoutBinding.
     */
    public final com.dorritor.circle.databinding.CommonLoadingLayoutBinding loadingLayout;

    public final RecyclerView list;

    public final RecyclerView secondaryList;

    public abstract void setTitle(String title);

    public final SwipeRefreshLayout refreshLayout;

    protected ListRefreshBinding(Object bindingComponent, View root, int localFieldCount
            , com.dorritor.circle.databinding.CommonLoadingLayoutBinding loadingLayoutBinding
            , RecyclerView list
            , RecyclerView secondaryList
            , SwipeRefreshLayout refreshLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.loadingLayout = loadingLayoutBinding;
        this.list = list;
        this.secondaryList = secondaryList;
        this.refreshLayout = refreshLayout;
    }

}
