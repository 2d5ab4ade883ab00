/*
 * Wraps an inflated item_saved row. The constructor has mapBindings collect the root and five id'd
 * views into a six-slot array, then passes slots 1 to 5 to the ItemSavedBinding constructor in
 * that order. It then tags the root with this binding and calls invalidateAll. mDirtyFlags is the
 * only state: invalidateAll sets it, hasPendingBindings reports it, and executeBindings just
 * clears it, so a rebind touches no view.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorritor.circle.R;

/**
 * Binding for the item_saved layout: maps its views into ItemSavedBinding (by id, included layouts
 * by their root tag). The layout binds no expressions; the screen fills the views itself.
 */
public class ItemSavedBindingImpl extends ItemSavedBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The second value of each pair is the slot mapBindings fills with that view. Slots 1 to 5
        // must match the casts in the constructor; for example, slot 1 is read as an ImageView.
        sViewsWithIds.put(R.id.ivSavedItemSuggestion, 1);
        sViewsWithIds.put(R.id.tvSavedItemBranchName, 2);
        sViewsWithIds.put(R.id.tvSavedItemPrice, 3);
        sViewsWithIds.put(R.id.tvSavedItemProductName, 4);
        sViewsWithIds.put(R.id.viewSavedItemDashLine, 5);
    }

    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    public ItemSavedBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0 plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemSavedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (View) bindings[5]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can later be looked up from the row view
        // alone.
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
