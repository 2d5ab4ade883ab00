/*
 * Gives the parent binding typed access to a Toolbar and a RecyclerView from the inflated layout,
 * and tracks one dirty flag. The public constructor runs mapBindings over a three-slot array, and
 * the private one casts slots 1 and 2 upward. It then tags the root and requests the first rebind,
 * which only resets the flag.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorritor.circle.R;

/**
 * Binding for the fragment_region layout: maps its views into FragmentRegionBinding (by id or binding tag). The layout
 * binds no expressions; the screen fills the views itself.
 */
public class FragmentRegionBindingImpl extends FragmentRegionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No ids are registered, so mapBindings has to fill slots 1 and 2 from views that carry
        // binding tags in the layout rather than by id.
        sViewsWithIds = new SparseIntArray();
    }

    private long mDirtyFlags = -1;

    public FragmentRegionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentRegionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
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
