/*
 * Hands the feed layout's list, container, coordinator and refresh layout to FeedBinding and
 * tracks one dirty flag. Both invalidateAll and setEmptyErrorCallback set the flag and request a
 * rebind. executeBindings then clears it without updating any view.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.databinding.FeedBinding;
import com.dorritor.circle.architecture.data.entities.EmptyErrorCallback;
import com.fastretailing.renleria.R;

/**
 * Binding for the fragment_feed layout: maps its views into FeedBinding (by id, included layouts
 * by their root tag). The layout binds no expressions; the screen fills the views itself.
 */
public class FragmentFeedBindingImpl extends FeedBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The views take indices 1 to 4 and the root is index 0, so mapBindings is given a count
        // of 5.
        sViewsWithIds.put(R.id.list, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.coordinatorLayout, 3);
        sViewsWithIds.put(R.id.refreshLayout, 4);
    }

    private long mDirtyFlags = -1;

    public FragmentFeedBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentFeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow FeedBinding's constructor order. The third view argument is null, so
        // that FeedBinding field holds no view for this layout.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (RelativeLayout) bindings[2]
            , null
            , (CoordinatorLayout) bindings[3]
            , (SwipeRefreshLayout) bindings[4]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setEmptyErrorCallback(EmptyErrorCallback emptyErrorCallback) {
        synchronized (this) {
            // OR-ing in bit 1 keeps any bits already set; while the flag is nonzero,
            // hasPendingBindings returns true until executeBindings runs.
            mDirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears every bit, including the one that setEmptyErrorCallback set.
            mDirtyFlags = 0;
        }
    }
}
