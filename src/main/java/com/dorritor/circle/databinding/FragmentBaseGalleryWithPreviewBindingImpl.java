/*
 * Connects fragment_base_gallery_with_preview to its bindable state. The constructor collects
 * thirteen views into an array, hands eleven of them to the parent, keeps the root and the circle
 * mask view, and registers the included permission binding as a child. Setters set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, updates only the views whose bits were set, then runs the child binding. Changes to the
 * permission binding arrive through onFieldChange and set their own bit.
 */
package com.dorritor.circle.databinding;

import com.dorritor.circle.ui.base.widget.camera.CircleMaskView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorritor.circle.architecture.ui.media.MediaViewModel;

public class FragmentBaseGalleryWithPreviewBindingImpl extends FragmentBaseGalleryWithPreviewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, holds one include: include_permission goes into bindings[2]. The array
        // size of 13 matches the size passed to mapBindings below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"include_permission"},
            new int[] {2},
            new int[] {com.dorritor.circle.R.layout.include_permission});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id land in slots 3 to 12. Slot 1, the circle mask view, has no entry here
        // and carries a binding tag instead.
        sViewsWithIds.put(com.dorritor.circle.R.id.app_bar, 3);
        sViewsWithIds.put(com.dorritor.circle.R.id.toolbar, 4);
        sViewsWithIds.put(com.dorritor.circle.R.id.toolbarMask, 5);
        sViewsWithIds.put(com.dorritor.circle.R.id.coordinatorLayout, 6);
        sViewsWithIds.put(com.dorritor.circle.R.id.collapsingToolbar, 7);
        sViewsWithIds.put(com.dorritor.circle.R.id.image_preview, 8);
        sViewsWithIds.put(com.dorritor.circle.R.id.gallery, 9);
        sViewsWithIds.put(com.dorritor.circle.R.id.albums, 10);
        sViewsWithIds.put(com.dorritor.circle.R.id.empty, 11);
        sViewsWithIds.put(com.dorritor.circle.R.id.tool_bar_divider, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final CircleMaskView mboundView1;

    public FragmentBaseGalleryWithPreviewBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentBaseGalleryWithPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for watching the permission binding, which
        // setContainedBinding registers below.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[7]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.dorritor.circle.architecture.widget.cropimag.PhotoView) bindings[8]
            , (com.dorritor.circle.databinding.IncludePermissionBinding) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (com.dorritor.circle.architecture.ui.media.gallery.GalleryCustomToolbar) bindings[4]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CircleMaskView) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.permission);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit and falls inside the 0xc mask in executeBindings. So
                // the next pass sets the circle mask visibility even if setIsShowCircleMask was
                // never called.
                mDirtyFlags = 0x8L;
        }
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
        // A pending change in the included binding also counts, so callers waiting for a settled
        // layout wait for it too.
        if (permission.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (154 == variableId) {
            setVm((com.dorritor.circle.architecture.ui.media.MediaViewModel) variable);
        }
        else if (75 == variableId) {
            // This is an unboxing cast, so a null or non-Boolean variable throws here.
            setIsShowCircleMask((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable MediaViewModel Vm) {
        this.mVm = Vm;
    }

    @Override
    public void setDoneEnabled(boolean doneEnabled) {
        this.mDoneEnabled = doneEnabled;
        android.view.MenuItem done = toolbar.getMenu().findItem(com.fastretailing.renleria.R.id.menu_done);
        if (done != null) {
            done.setEnabled(doneEnabled);
        }
    }

    @Override
    public void setIsShowCircleMask(boolean IsShowCircleMask) {
        this.mIsShowCircleMask = IsShowCircleMask;
        synchronized(this) {
            // Bit 0x4 marks the mask value as changed; 75 is the same id that setVariable maps to
            // this property.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its observers follow the same lifecycle.
        this.permission.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePermission((com.dorritor.circle.databinding.IncludePermissionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePermission(IncludePermissionBinding Permission, int fieldId) {
        if (fieldId == com.dorritor.circle.BR._all) {
            synchronized(this) {
                    // Bit 0x1 records a permission change. It lies outside 0xc, so on its own it
                    // does not touch the mask visibility.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means setters that run during this pass set
            // fresh bits for the next pass, and those bits are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isShowCircleMask = mIsShowCircleMask;
        int isShowCircleMaskViewVISIBLEViewGONE = 0;

        // 0xc is 0x4 | 0x8. Example: setIsShowCircleMask(false) leaves 0x4, and 0x4 & 0xc = 0x4,
        // so GONE is computed and applied. A pass with only 0x1 set skips this block.
        if ((dirtyFlags & 0xcL) != 0) {
            if((dirtyFlags & 0xcL) != 0) {
                if(isShowCircleMask) {
                        // 0x20 and 0x10 only note which branch was taken; nothing later in this
                        // method reads them.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read isShowCircleMask ? View.VISIBLE : View.GONE
                isShowCircleMaskViewVISIBLEViewGONE = ((isShowCircleMask) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView1.setVisibility(isShowCircleMaskViewVISIBLEViewGONE);
        }
        // Runs the included binding's pending work after this binding's own.
        executeBindingsOn(permission);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
