/*
 * Wraps an inflated home layout in a typed binding: the public constructor has mapBindings walk
 * the view tree into a five-slot array, and the private constructor casts slots 1 to 4 into the
 * parent's mask, divider, tab and pager fields. One dirty flag, read and written under the
 * instance lock, is raised at construction; because nothing is bound, the rebind that follows only
 * clears it.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.dorritor.circle.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for the fragment_veldenix_home layout: maps its views into FragmentVeldenixHomeBinding (by id, included layouts
 * by their root tag). The layout binds no expressions; the screen fills the views itself.
 */
public class FragmentVisualsearchHomeBindingImpl extends FragmentVeldenixHomeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each value is the bindings-array slot that mapBindings fills for that id; slot 0 is kept
        // for the root, so the numbering starts at 1.
        sViewsWithIds.put(R.id.bottomTabMask, 1);
        sViewsWithIds.put(R.id.dividerLine, 2);
        sViewsWithIds.put(R.id.tabLayout, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
    }

    /**
     * Non-zero from the start, so hasPendingBindings reports true from construction until
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1;

    public FragmentVisualsearchHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentVisualsearchHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (View) bindings[2]
            , (TabLayout) bindings[3]
            , (ViewPager2) bindings[4]);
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
