/*
 * Wraps an inflated item search result layout in a typed binding: mapBindings collects the root
 * and three views found by id into a four-slot array, and the private constructor casts slots 1 to
 * 3 into the parent's progress bar, list and empty-result container fields. invalidateAll raises a
 * dirty flag and schedules a rebind; executeBindings only clears that flag, since the layout has
 * no expressions.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dorritor.circle.R;

/**
 * Binding for the fragment_veldenix_item_search_result layout: maps its views into FragmentVeldenixItemSearchResultBinding (by id, included layouts
 * by their root tag). The layout binds no expressions; the screen fills the views itself.
 */
public class FragmentVisualsearchItemSearchResultBindingImpl extends FragmentVeldenixItemSearchResultBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.vlNoMatchingFound, 3);
    }

    private long mDirtyFlags = -1;

    public FragmentVisualsearchItemSearchResultBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 is the array size: slot 0 for the root plus the three ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentVisualsearchItemSearchResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ProgressBar) bindings[1]
            , (RecyclerView) bindings[2]
            , (LinearLayout) bindings[3]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be looked up from that view; the root's
        // own tag was cleared just before.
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
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind: no view is touched, and hasPendingBindings
            // turns false.
            mDirtyFlags = 0;
        }
    }
}
