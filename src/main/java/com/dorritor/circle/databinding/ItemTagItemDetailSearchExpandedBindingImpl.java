/*
 * Wraps an item_tag_item_detail_search_expanded view. mapBindings puts the expandedSize
 * FlexboxLayout in slot 1, and the constructor passes it to
 * ItemTagItemDetailSearchExpandedBinding, whose superclass also receives it. No chips are added
 * here. The dirty flag is raised on construction and in invalidateAll and cleared by
 * executeBindings.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.fastretailing.renleria.R;

/**
 * Binding for the item_tag_item_detail_search_expanded layout: maps its views into ViewDataBinding (by id, included layouts
 * by their root tag). The layout binds no expressions; the screen fills the views itself.
 */
public class ItemTagItemDetailSearchExpandedBindingImpl extends ItemTagItemDetailSearchExpandedBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.expandedSize, 1);
    }

    private long mDirtyFlags = -1;

    public ItemTagItemDetailSearchExpandedBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0 and expandedSize at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemTagItemDetailSearchExpandedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast must match the layout: a view with id expandedSize that is not a FlexboxLayout
        // fails here with ClassCastException.
        super(bindingComponent, root, 0, (com.google.android.flexbox.FlexboxLayout) bindings[1]);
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
