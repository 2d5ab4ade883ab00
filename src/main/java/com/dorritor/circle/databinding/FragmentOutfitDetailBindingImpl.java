/*
 * Exposes the outfit detail layout's close image, list, progress views and two container layouts
 * as typed fields of FragmentGalroLioBinding. mapBindings fills a seven-slot array from the id
 * table. The private constructor casts slots 1 to 6 into the superclass in order, stores this
 * binding on the root and calls invalidateAll. The three overrides share only mDirtyFlags:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings tests it.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dorritor.circle.R;
import com.dorritor.circle.architecture.ui.common.AppPerfConstraintLayout;

/**
 * Binding for the fragment_outfit_detail layout: maps its views into FragmentGalroLioBinding (by id, included layouts
 * by their root tag). The layout binds no expressions; the screen fills the views itself.
 */
public class FragmentOutfitDetailBindingImpl extends FragmentGalroLioBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the superclass's parameter order: closeButton 1, coordinatorLayout
        // 2, progressBar 3, progressBarLayout 4, recycleViewList 5, rootView 6.
        sViewsWithIds.put(R.id.closeButton, 1);
        sViewsWithIds.put(R.id.coordinatorLayout, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.progressBarLayout, 4);
        sViewsWithIds.put(R.id.recycleViewList, 5);
        sViewsWithIds.put(R.id.rootView, 6);
    }

    private long mDirtyFlags = -1;

    public FragmentOutfitDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 is the root slot 0 plus six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentOutfitDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are chosen by slot, so the view under R.id.coordinatorLayout must be an
        // AppPerfConstraintLayout and the one under R.id.rootView a CoordinatorLayout; any other
        // type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (AppPerfConstraintLayout) bindings[2]
            , (ContentLoadingProgressBar) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (RecyclerView) bindings[5]
            , (CoordinatorLayout) bindings[6]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The lock pairs this write with the reads in hasPendingBindings and the reset in
            // executeBindings.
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
            // Only resets the flag; progress visibility and the list are left to the screen.
            mDirtyFlags = 0;
        }
    }
}
