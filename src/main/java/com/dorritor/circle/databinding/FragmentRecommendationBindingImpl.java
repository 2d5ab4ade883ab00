/*
 * Collects the toolbar, list and loading views of the inflated layout into the parent binding,
 * passing them in a different order from their slot numbers. mapBindings fills a four-slot array,
 * and the constructor casts each slot to its view type and sends it up. It then tags the root and
 * requests a first rebind, which only clears the dirty flag.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorritor.circle.R;

/**
 * Binding for the fragment_recommendation layout: maps its views into FragmentRecommendationBinding (by id or binding tag). The layout
 * binds no expressions; the screen fills the views itself.
 */
public class FragmentRecommendationBindingImpl extends FragmentRecommendationBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.recycle, 2);
        sViewsWithIds.put(R.id.loading, 3);
    }

    private long mDirtyFlags = -1;

    public FragmentRecommendationBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentRecommendationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. Slot 3 (R.id.loading)
        // goes first as the ConstraintLayout, then slot 2 as the RecyclerView, then slot 1 as the
        // Toolbar. A mismatched pairing would throw ClassCastException during construction.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (androidx.appcompat.widget.Toolbar) bindings[1]);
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
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
