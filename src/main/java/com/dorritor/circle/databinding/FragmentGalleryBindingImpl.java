/*
 * Binds the gallery layout by mapping its views into a ten-slot array and keeping the root
 * ConstraintLayout privately. The included permission binding is attached as a child, and its
 * changes and invalidations are tracked in a dirty-flag word guarded by the binding's lock. There
 * are no variables of its own, so executeBindings only clears the flags and runs the child's
 * pending bindings; hasPendingBindings looks at both.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.BR;
import com.dorritor.circle.R;

public class FragmentGalleryBindingImpl extends FragmentGalleryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the root, 1 the included permission layout, and 2 to 9 the views with
        // ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"include_permission"},
            new int[] {1},
            new int[] {R.layout.include_permission});
        sViewsWithIds = new SparseIntArray();
        // Each id is paired with its slot, e.g. R.id.empty with slot 9, which the constructor
        // casts to the empty TextView.
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.toolbarMask, 4);
        sViewsWithIds.put(R.id.albums, 5);
        sViewsWithIds.put(R.id.gallery, 6);
        sViewsWithIds.put(R.id.zoom_background, 7);
        sViewsWithIds.put(R.id.zoom_image, 8);
        sViewsWithIds.put(R.id.empty, 9);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentGalleryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills the 10-element array from sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentGalleryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for the permission binding, which onFieldChange
        // checks.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.dorritor.circle.databinding.IncludePermissionBinding) bindings[1]
            , (com.dorritor.circle.architecture.ui.media.gallery.GalleryCustomToolbar) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering permission as contained routes its change notifications to onFieldChange as
        // local field 0.
        setContainedBinding(this.permission);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only 0x2 and dropping the all-ones initial
                // value.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full rebind covers the included layout.
        permission.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child keeps this binding pending even when its own flags are 0.
        if (permission.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id and stores nothing, since this class has no variable fields.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner to the included binding so both observe the same lifecycle.
        permission.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePermission((com.dorritor.circle.databinding.IncludePermissionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePermission(com.dorritor.circle.databinding.IncludePermissionBinding Permission, int fieldId) {
        // Only BR._all sets the 0x1 bit; a change reported for any single field id returns false
        // and leaves the flags as they were.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing before the child runs keeps any flag set during the child's pass for the
            // next rebind.
            mDirtyFlags = 0;
        }
        executeBindingsOn(permission);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): permission
        flag 1 (0x2L): null
    flag mapping end*/
}
