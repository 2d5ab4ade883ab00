/*
 * Maps the outfit list of the inflated layout into the parent binding's RecyclerView field, and
 * tracks whether a rebind is pending. Construction walks the tree with mapBindings into two slots,
 * casts slot 1 upward, tags the root and calls invalidateAll. The pass it schedules ends in
 * executeBindings, which sets the flag back to 0.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorritor.circle.R;

/**
 * Binding for the fragment_video_floating_tab_outfit layout: maps its views into FragmentVideoFloatingTabOutfitBinding (by id or binding tag). The layout
 * binds no expressions; the screen fills the views itself.
 */
public class FragmentVideoFloatingTabOutfitBindingImpl extends FragmentVideoFloatingTabOutfitBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Registers R.id.outfits at slot 1; slot 0 holds the root, whose tag the constructor
        // clears.
        sViewsWithIds.put(R.id.outfits, 1);
    }

    private long mDirtyFlags = -1;

    public FragmentVideoFloatingTabOutfitBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentVideoFloatingTabOutfitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is in use, so writing 1 means a full rebind is due.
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
