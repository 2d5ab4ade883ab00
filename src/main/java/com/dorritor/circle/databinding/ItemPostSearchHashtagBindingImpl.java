/*
 * Holds the hashtag text, a line view and the post count of a search row, and extends the binding
 * class from package app.databinding. mapBindings gathers a four-slot array by id, and the private
 * constructor passes slots 1 to 3 to that base class. It then tags the root and schedules the
 * first rebind, which only clears the flags.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorritor.circle.R;

/**
 * Binding for the item_post_search_hashtag layout: maps its views into app.databinding.ItemPostSearchHashtagBinding, the one the hashtag rows use (by id, included layouts
 * by their root tag). The layout binds no expressions; the screen fills the views itself.
 */
public class ItemPostSearchHashtagBindingImpl extends app.databinding.ItemPostSearchHashtagBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hashtagContent, 1);
        sViewsWithIds.put(R.id.line, 2);
        // postCount takes slot 3 and becomes the base constructor's last TextView argument.
        sViewsWithIds.put(R.id.postCount, 3);
    }

    private long mDirtyFlags = -1;

    public ItemPostSearchHashtagBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root plus hashtagContent, line and postCount.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemPostSearchHashtagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (View) bindings[2]
            , (TextView) bindings[3]);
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
        // Resetting to 0 makes hasPendingBindings false until the next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
