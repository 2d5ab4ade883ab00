/*
 * Binds the gallery fragment layout by placing its root ConstraintLayout, app bar, toolbar, mask,
 * divider, three RecyclerViews and two included layouts (permission and loading) into the base
 * class fields. The layout has no expressions of its own, so a binding pass only clears the local
 * dirty bits and then runs the pending bindings of the two included bindings. Invalidation, the
 * lifecycle owner and pending-binding checks are all forwarded to both children. A change reported
 * by either child sets a bit here, which brings on the next pass.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorritor.circle.R;

public class FragmentPostTipsGalleryBindingImpl extends FragmentPostTipsGalleryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The two includes hang under the root at index 0: permission goes to slot 1 and loading
        // to slot 2 of the 10-slot bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
                new String[] {"include_permission", "common_loading_layout"},
                new int[] {1, 2},
                new int[] {R.layout.include_permission,
                R.layout.common_loading_layout});
        // Views that have an id but no expressions get the fixed slots 3 to 9, so the constructor
        // can cast each slot to its type.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.toolbarMask, 5);
        sViewsWithIds.put(R.id.albums, 6);
        sViewsWithIds.put(R.id.galleryScale, 7);
        sViewsWithIds.put(R.id.divider, 8);
        sViewsWithIds.put(R.id.gallery, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentPostTipsGalleryBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills 10 slots: 0 is the root, 1 and 2 are
        // the includes, and 3 to 9 are the id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentPostTipsGalleryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 reserves slots 0 and 1, which onFieldChange maps to loading
        // and permission.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.view.View) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.dorritor.circle.databinding.CommonLoadingLayoutBinding) bindings[2]
            , (com.dorritor.circle.databinding.IncludePermissionBinding) bindings[1]
            , (com.dorritor.circle.architecture.ui.media.gallery.GalleryCustomToolbar) bindings[4]
            , (android.view.View) bindings[5]
            );
        // setContainedBinding links each included binding to this one as its parent.
        this.setContainedBinding(this.loading);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setContainedBinding(this.permission);
        setRootTag(root);
        // Sets the full-invalidation bit so the first frame runs a binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x8 bit replaces the flags instead of being ORed in; the children are then
                // invalidated too, so the whole tree rebinds.
                mDirtyFlags = 0x8L;
        }
        permission.invalidateAll();
        loading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The local flags are read under the lock, and the children are only asked once no local
        // work is found.
        if (permission.hasPendingBindings()) {
            return true;
        }
        if (loading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 154 is handled, and it goes to setVm; any other id returns false to show it was
        // not consumed.
        if (154 == variableId) {
            setVm((com.dorritor.circle.architecture.ui.media.MediaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.dorritor.circle.architecture.ui.media.MediaViewModel Vm) {
        // Only stores the model; executeBindings reads no variables here, so no bit is set and no
        // rebind is requested.
        this.mVm = Vm;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        permission.setLifecycleOwner(lifecycleOwner);
        loading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((com.dorritor.circle.databinding.CommonLoadingLayoutBinding) object, fieldId);
            case 1 :
                return onChangePermission((com.dorritor.circle.databinding.IncludePermissionBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 counts as a change to the whole child: it sets 0x1 and returns true, which makes
     * the library request a rebind.
     */
    private boolean onChangeLoading(com.dorritor.circle.databinding.CommonLoadingLayoutBinding Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePermission(com.dorritor.circle.databinding.IncludePermissionBinding Permission, int fieldId) {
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
            // Flags are cleared before the children run, so a change that arrives during their
            // passes sets a fresh bit instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(permission);
        executeBindingsOn(loading);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows this to 0x8, which is
     * still non-zero, so the first pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
