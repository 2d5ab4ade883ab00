/*
 * Builds the camera screen binding from the inflated tree, including two nested child bindings for
 * included layouts, and keeps them in step with this one. The constructor runs mapBindings over
 * eleven slots, then casts eight views and the two child bindings into the superclass. It
 * registers the children with setContainedBinding, tags the root and invalidates everything. After
 * that, invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each act on this
 * binding first and then on both children, so a rebind pass of the parent also flushes the
 * included layouts.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorritor.circle.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding for the fragment_veldenix_camera layout: maps its views into FragmentVeldenixCameraBinding (by id, included layouts
 * by their root tag). The layout binds no expressions; the screen fills the views itself.
 */
public class FragmentVisualsearchCameraBindingImpl extends FragmentVeldenixCameraBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The size of eleven matches the slot count. The includes are declared on slot 0, the
        // root, and their bindings land in slots 7 and 8, with the two layout names and resource
        // ids given in the same order.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[] {"include_first_open_veldenix", "include_permission"}, new int[] {7, 8}, new int[] {R.layout.include_first_open_veldenix, R.layout.include_permission});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.bottomShadow, 2);
        sViewsWithIds.put(R.id.cameraFlashButton, 3);
        sViewsWithIds.put(R.id.cameraShutterButton, 4);
        sViewsWithIds.put(R.id.cameraSwitchButton, 5);
        sViewsWithIds.put(R.id.cameraView, 6);
        // Ids skip slots 7 and 8, because those hold the included bindings; toolbar and viewFinder
        // follow at 9 and 10.
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.viewFinder, 10);
    }

    private long mDirtyFlags = -1;

    public FragmentVisualsearchCameraBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentVisualsearchCameraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (View) bindings[2]
            , (AppCompatImageButton) bindings[3]
            , (AppCompatImageButton) bindings[4]
            , (AppCompatImageButton) bindings[5]
            , (ConstraintLayout) bindings[6]
            , (IncludeFirstOpenVeldenixBinding) bindings[7]
            , (IncludePermissionBinding) bindings[8]
            , (Toolbar) bindings[9]
            , (PreviewView) bindings[10]);
        ((View) bindings[0]).setTag(null);
        // Links each child to this binding as its container. The fields read here are set by the
        // super call above, so this step has to follow it.
        setContainedBinding(this.isFirstOpenVeldeNix);
        setContainedBinding(this.permission);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        isFirstOpenVeldeNix.invalidateAll();
        permission.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked only when this binding's own flag is clear; pending work in
        // either child makes the whole screen report pending.
        if (isFirstOpenVeldeNix.hasPendingBindings()) {
            return true;
        }
        if (permission.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        isFirstOpenVeldeNix.setLifecycleOwner(lifecycleOwner);
        permission.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Each child runs its pending work from inside this pass, after the parent flag is reset,
        // the first-open include before the permission include.
        executeBindingsOn(isFirstOpenVeldeNix);
        executeBindingsOn(permission);
    }
}
