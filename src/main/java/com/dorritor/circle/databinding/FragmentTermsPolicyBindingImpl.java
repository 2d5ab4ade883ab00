/*
 * Resolves five text and image views of the terms screen from the inflated tree into the parent
 * binding. mapBindings fills a six-slot array by id, and the private constructor casts each slot
 * and passes them in superclass parameter order. It then tags the root and marks the binding
 * dirty; the later rebind pass only resets the flag.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorritor.circle.R;

/**
 * Binding for the fragment_terms_policy layout: maps its views into FragmentTermsPolicyBinding (by id or binding tag). The layout
 * binds no expressions; the screen fills the views itself.
 */
public class FragmentTermsPolicyBindingImpl extends FragmentTermsPolicyBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.terms_policy_title, 1);
        sViewsWithIds.put(R.id.terms_policy_msg, 2);
        sViewsWithIds.put(R.id.terms_policy_read, 3);
        sViewsWithIds.put(R.id.terms_policy_read_msg, 4);
        sViewsWithIds.put(R.id.terms_policy_next, 5);
    }

    private long mDirtyFlags = -1;

    public FragmentTermsPolicyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0 plus the five ids above, numbered 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentTermsPolicyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order is msg (slot 2), next (slot 5), read (slot 3, the only ImageView),
        // read_msg (slot 4), then title (slot 1). To match a field to its slot, read this list,
        // not the order of the id map.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[1]);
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
