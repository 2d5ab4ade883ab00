/*
 * Wires the camera screen's view tree to the binding fields and keeps the bindings of the two
 * included layouts in step with this one. Static tables tell mapBindings which array slot each
 * view or include goes into, and the private constructor casts those slots into the parent
 * constructor's arguments. A long of dirty bits records what needs rebinding. invalidateAll sets a
 * bit and schedules a pass, a change in an include sets that include's bit, and executeBindings
 * clears the bits and runs each include's pending bindings.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorritor.circle.R;

public class FragmentVeldenixCameraBindingImpl extends FragmentVeldenixCameraBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has eleven slots. Slot 0 is the root, slots 1 and 2 are the includes, and
        // slots 3 to 10 are the views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // Both includes sit directly under slot 0. The tag "include_permission" fills slot 1 from
        // its layout and "include_first_open_veldenix" fills slot 2, in array order.
        sIncludes.setIncludes(0, 
            new String[] {"include_permission", "include_first_open_veldenix"},
            new int[] {1, 2},
            new int[] {com.dorritor.circle.R.layout.include_permission,
                com.dorritor.circle.R.layout.include_first_open_veldenix});
        // Maps each view id to its slot. For example, app_bar lands in slot 3, which the
        // constructor casts to appBar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.camera_view, 5);
        sViewsWithIds.put(R.id.view_finder, 6);
        sViewsWithIds.put(R.id.bottom_shadow, 7);
        sViewsWithIds.put(R.id.camera_shutter_button, 8);
        sViewsWithIds.put(R.id.camera_switch_button, 9);
        sViewsWithIds.put(R.id.camera_flash_button, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts as -1 so every bit is set and the binding counts as pending before its first pass.
     * The constructor then narrows it to 0x4 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentVeldenixCameraBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the filled eleven-slot array that the private
        // constructor consumes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentVeldenixCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, matching the two cases in onFieldChange. The slot
        // indexes follow the tables above; for example, slot 10 is camera_flash_button.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.dorritor.circle.databinding.IncludeFirstOpenVeldenixBinding) bindings[2]
            , (com.dorritor.circle.databinding.IncludePermissionBinding) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (androidx.camera.view.PreviewView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root that mapBindings read, now that mapping is done.
        this.mboundView0.setTag(null);
        // Registers each include as a child of this binding, so a rebind request from it goes
        // through this one.
        setContainedBinding(this.isFirstOpenVeldeNix);
        setContainedBinding(this.permission);
        // Attaches this binding to root, so a later DataBindingUtil lookup on the same view
        // returns this instance.
        setRootTag(root);
        // Schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full invalidation that belongs to no variable or include.
                mDirtyFlags = 0x4L;
        }
        // The includes are invalidated too, so a full rebind also covers their views.
        permission.invalidateAll();
        isFirstOpenVeldeNix.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding's own bits are checked under the lock, and the includes only after the
            // lock is released.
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
        // This class has no variable fields, so the value is dropped and the result is true for
        // every id.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that the includes use the same owner for any lifecycle-aware observation.
        permission.setLifecycleOwner(lifecycleOwner);
        isFirstOpenVeldeNix.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is permission and 1 is isFirstOpenVeldeNix, matching the flag mapping
        // below. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePermission((com.dorritor.circle.databinding.IncludePermissionBinding) object, fieldId);
            case 1 :
                return onChangeIsFirstOpenVeldeNix((com.dorritor.circle.databinding.IncludeFirstOpenVeldenixBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePermission(com.dorritor.circle.databinding.IncludePermissionBinding Permission, int fieldId) {
        // Field id 0 is the whole-object change id. Returning true makes the caller request a
        // rebind, while any other id leaves the bits alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsFirstOpenVeldeNix(com.dorritor.circle.databinding.IncludeFirstOpenVeldenixBinding IsFirstOpenVeldeNix, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 0x2, the include's own bit. A prior 0x1 stays set, for example 0x1
                    // | 0x2 = 0x3.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The bits are cleared before the includes run, so a change that arrives during the
            // pass sets a bit again and causes another pass.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the child's pending bindings now, permission first, instead of
        // waiting for the child's own schedule.
        executeBindingsOn(permission);
        executeBindingsOn(isFirstOpenVeldeNix);
    }
    /* flag mapping
        flag 0 (0x1L): permission
        flag 1 (0x2L): isFirstOpenVeldeNix
        flag 2 (0x4L): null
    flag mapping end*/
}
