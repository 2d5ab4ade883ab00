/*
 * Connects the push-notification setting layout to its binding by mapping the toolbar, list and
 * progress bar ids to slots 1 to 3 and casting the mapped views in the constructor. setVariable
 * routes the isSwitch id to setIsSwitch, which only stores the value. executeBindings clears the
 * dirty flags and writes nothing to views.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorritor.circle.R;

public class FragmentPushNotificationSettingBindingImpl extends FragmentPushNotificationSettingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each id maps to a slot in the array from mapBindings. The constructor casts bindings[1]
        // to Toolbar, bindings[2] to RecyclerView and bindings[3] to ContentLoadingProgressBar, so
        // any change here must be matched there.
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.notification_recycler, 2);
        sViewsWithIds.put(R.id.content_progress_bar, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // every flag starts out dirty
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentPushNotificationSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentPushNotificationSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root layout's tag, then setRootTag records this binding on the root so later
        // lookups from that view find this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock that invalidateAll and executeBindings use
            // when writing them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id leaves variableSet false, which tells the caller the variable does not
        // belong to this layout.
        boolean variableSet = true;
        // binding id of the isSwitch variable
        if (81 == variableId) {
            setIsSwitch((com.dorritor.circle.architecture.data.entities.PushNotificationSetting) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsSwitch(@Nullable com.dorritor.circle.architecture.data.entities.PushNotificationSetting IsSwitch) {
        this.mIsSwitch = IsSwitch;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
