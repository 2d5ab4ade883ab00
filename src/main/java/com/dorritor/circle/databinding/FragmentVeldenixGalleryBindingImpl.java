/*
 * Connects the gallery screen's view tree to the binding fields and drives rebinding of its two
 * included layouts. Static tables give each id view and each include a slot in the array that
 * mapBindings fills, and the private constructor casts those slots into the parent's fields. A
 * long of dirty bits is shared by invalidateAll, the include change handlers and executeBindings.
 * The first two set bits and ask for a pass, and the last clears the bits and flushes both
 * includes.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorritor.circle.R;

public class FragmentVeldenixGalleryBindingImpl extends FragmentVeldenixGalleryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: 0 is the root, 1 and 2 are the includes, and 3 to 10 are the views with
        // ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // The includes are children of slot 0. The permission layout goes to slot 1 and the
        // first-open layout to slot 2, in array order.
        sIncludes.setIncludes(0, 
            new String[] {"include_permission", "include_first_open_veldenix"},
            new int[] {1, 2},
            new int[] {com.dorritor.circle.R.layout.include_permission,
                com.dorritor.circle.R.layout.include_first_open_veldenix});
        // Maps view ids to slots. For example, empty maps to 10 and becomes the empty TextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.toolbarMask, 5);
        sViewsWithIds.put(R.id.albums, 6);
        sViewsWithIds.put(R.id.gallery, 7);
        sViewsWithIds.put(R.id.zoom_background, 8);
        sViewsWithIds.put(R.id.zoom_image, 9);
        sViewsWithIds.put(R.id.empty, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * All bits set at first, so the binding is pending until its first pass. invalidateAll in the
     * constructor then sets just 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentVeldenixGalleryBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentVeldenixGalleryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count. Argument order follows the parent constructor, not slot
        // order; for example, albums takes slot 6 first.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.dorritor.circle.databinding.IncludeFirstOpenVeldenixBinding) bindings[2]
            , (com.dorritor.circle.databinding.IncludePermissionBinding) bindings[1]
            , (com.dorritor.circle.architecture.ui.media.gallery.GalleryCustomToolbar) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the root tag that was used during mapping.
        this.mboundView0.setTag(null);
        // Makes this binding the parent of the include, so the include's rebind requests go
        // through this binding.
        setContainedBinding(this.isFirstOpenVeldeNix);
        setContainedBinding(this.permission);
        // Ties root to this binding for later DataBindingUtil lookups.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-invalidation bit, tied to no include.
                mDirtyFlags = 0x4L;
        }
        // The includes are invalidated as well, so that one pass redraws them too.
        permission.invalidateAll();
        isFirstOpenVeldeNix.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The includes are asked only after the lock on this binding is released.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (permission.hasPendingBindings()) {
            return true;
        }
        if (isFirstOpenVeldeNix.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variable fields, so every id is accepted and the value is ignored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Shares the owner with both includes.
        permission.setLifecycleOwner(lifecycleOwner);
        isFirstOpenVeldeNix.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is permission and 1 is the first-open include. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangePermission((com.dorritor.circle.databinding.IncludePermissionBinding) object, fieldId);
            case 1 :
                return onChangeIsFirstOpenVeldeNix((com.dorritor.circle.databinding.IncludeFirstOpenVeldenixBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePermission(com.dorritor.circle.databinding.IncludePermissionBinding Permission, int fieldId) {
        // Only the whole-object change id 0 marks bit 0x1 and returns true, which triggers a
        // rebind request.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsFirstOpenVeldeNix(com.dorritor.circle.databinding.IncludeFirstOpenVeldenixBinding IsFirstOpenVeldeNix, int fieldId) {
        // Same rule as above, but setting bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bits first lets a change made during this pass schedule another one.
            mDirtyFlags = 0;
        }
        // Flushes the includes in order, permission first and then first-open.
        executeBindingsOn(permission);
        executeBindingsOn(isFirstOpenVeldeNix);
    }
    /* flag mapping
        flag 0 (0x1L): permission
        flag 1 (0x2L): isFirstOpenVeldeNix
        flag 2 (0x4L): null
    flag mapping end*/
}
