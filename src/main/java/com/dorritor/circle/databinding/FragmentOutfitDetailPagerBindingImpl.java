/*
 * Resolves the views of one inflated layout into the typed fields of its parent binding class, and
 * keeps a one-bit dirty flag. The public constructor walks the view tree with mapBindings. The
 * private constructor casts the views it found and passes them to the superclass, then tags the
 * root and schedules a first rebind. executeBindings only clears the flag, because nothing is
 * bound from data.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.dorritor.circle.R;

/**
 * Binding for the fragment_outfit_detail_pager layout: maps its views into FragmentGalroLioPagerBinding (by id, included layouts
 * by their root tag). The layout binds no expressions; the screen fills the views itself.
 */
public class FragmentOutfitDetailPagerBindingImpl extends FragmentGalroLioPagerBinding {

    /**
     * Together with sViewsWithIds, fixes which slot of the bindings array each view lands in; a
     * null sIncludes means the layout nests no other binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot 0 is taken by the root, so R.id.rootView lands in slot 1 and R.id.viewPager in slot 2,
     * which is then cast to the ViewPager2 argument below.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootView, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
    }

    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true even before the
     * constructor's invalidateAll narrows the flag to 1.
     */
    private long mDirtyFlags = -1;

    public FragmentOutfitDetailPagerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentOutfitDetailPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ViewPager2) bindings[2]);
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
