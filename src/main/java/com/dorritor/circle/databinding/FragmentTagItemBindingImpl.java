/*
 * Concrete binding for fragment_tag_item that only locates views and never writes to them. The
 * constructor maps nine slots from the view tree, passes slots 1 to 8 to the superclass fields and
 * keeps the root ConstraintLayout from slot 0 privately. A single dirty bit tracks invalidation,
 * and executeBindings just clears it because no expressions exist.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorritor.circle.R;

public class FragmentTagItemBindingImpl extends FragmentTagItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 1 to 8; slot 0 is the root, found through its binding tag rather than
        // an id.
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.crop_image_view, 3);
        sViewsWithIds.put(R.id.crop_images_container, 4);
        sViewsWithIds.put(R.id.crop_images_recycler, 5);
        sViewsWithIds.put(R.id.no_matches, 6);
        sViewsWithIds.put(R.id.toast, 7);
        sViewsWithIds.put(R.id.snackBarAnchorView, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts fully set; invalidateAll narrows it to the one bit this binding uses.
     */
    private long mDirtyFlags = -1L;

    public FragmentTagItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentTagItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.dorritor.circle.architecture.ui.tag.cropper.CropImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[8]
            , (com.dorritor.circle.architecture.widget.toast.FadingToast) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        // The superclass has no field for the root, so it is kept here and its binding tag cleared
        // after mapping.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags so hasPendingBindings reports false afterwards; nothing is written
        // to any view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so nothing ever triggers a rebind from here.
        return false;
    }
}
