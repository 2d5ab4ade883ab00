/*
 * Turns the inflated draft-list screen into typed view references. mapBindings fills a five-slot
 * array from the view tree, and the private constructor hands slots 1 to 4 to the superclass. The
 * binding then tags the root and marks itself dirty. No data flows into the views here, so a
 * rebind pass only resets the flag.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dorritor.circle.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding for the fragment_post_draft layout: maps its views into FragmentPostDraftBinding (by id, included layouts
 * by their root tag). The layout binds no expressions; the screen fills the views itself.
 */
public class FragmentPostDraftBindingImpl extends FragmentPostDraftBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.draftRecycler, 2);
        sViewsWithIds.put(R.id.noDraftLabel, 3);
        sViewsWithIds.put(R.id.toolBar, 4);
    }

    private long mDirtyFlags = -1;

    public FragmentPostDraftBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root in slot 0 plus the four ids registered above in slots 1 to 4. The
        // count must be at least one more than the highest registered slot, or mapping would index
        // past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentPostDraftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[3]
            , (Toolbar) bindings[4]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can later be fetched from the view itself,
        // for example through DataBindingUtil.getBinding.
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
