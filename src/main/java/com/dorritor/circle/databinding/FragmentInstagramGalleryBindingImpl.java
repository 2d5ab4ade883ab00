/*
 * Concrete binding for the Instagram gallery screen: it binds no expressions of its own and mainly
 * forwards to the included permission binding. The constructor maps twelve slots, registers the
 * permission binding as a child and schedules a first pass with invalidateAll. After that,
 * invalidation, pending checks, lifecycle owner and executeBindings are each forwarded to the
 * permission binding. A change reported by that child reaches onFieldChange as local field 0 and
 * sets flag 0x1, which queues another pass.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

public class FragmentInstagramGalleryBindingImpl extends FragmentInstagramGalleryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots in all; setIncludes puts the include_permission layout found under slot 0
        // into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"include_permission"},
            new int[] {1},
            new int[] {com.dorritor.circle.R.layout.include_permission});
        // Maps plain view ids to slots 2 to 11; slot 0 is the root and slot 1 the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.instagram_error, 4);
        sViewsWithIds.put(R.id.ins_error_content, 5);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 6);
        sViewsWithIds.put(R.id.gallery, 7);
        sViewsWithIds.put(R.id.empty, 8);
        sViewsWithIds.put(R.id.tab_line_view, 9);
        sViewsWithIds.put(R.id.rl_progress_bar_container, 10);
        sViewsWithIds.put(R.id.progress_bar, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentInstagramGalleryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentInstagramGalleryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves local field 0 for observing the permission binding.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.dorritor.circle.databinding.IncludePermissionBinding) bindings[1]
            , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers permission as a child binding, so its property changes call onFieldChange with
        // local field 0.
        setContainedBinding(this.permission);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, otherwise its views would not be bound on the first pass.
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
        // Reports pending work if either this binding or the child has any.
        if (permission.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (151 == variableId) {
            setViewModel((com.dorritor.circle.architecture.ui.media.instagram.InstagramGalleryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the field; it sets no dirty flag and requests no rebind, since no expression in
     * this binding reads the view model.
     */
    public void setViewModel(@Nullable com.dorritor.circle.architecture.ui.media.instagram.InstagramGalleryViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so LiveData it observes follows the fragment's lifecycle.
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
        switch (fieldId) {
            // fieldId 0 is a change to any property of the child, which sets flag 0x1 and returns
            // true so a rebind is requested.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags without touching its own views, because there are no expressions to
        // evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings as part of this pass.
        executeBindingsOn(permission);
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): permission
        flag 2 (0x4L): null
    flag mapping end*/
}
