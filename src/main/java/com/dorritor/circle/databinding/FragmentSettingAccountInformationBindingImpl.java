/*
 * Binds the account-information settings layout, which has no variables and no observed fields.
 * Its dirty-flag cycle only sets and clears bit 0x1: invalidateAll sets the bit, and
 * executeBindings resets it to 0 without touching any view. Views are found by id through
 * sViewsWithIds and placed into a 21-slot array, with slot 0 holding the root ConstraintLayout.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorritor.circle.R;

public class FragmentSettingAccountInformationBindingImpl extends FragmentSettingAccountInformationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other binding layouts.
        sIncludes = null;
        // Maps each view id to a slot from 1 to 20. Slot 0 is left for the root view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tb_setting_account_information, 1);
        sViewsWithIds.put(R.id.sv_profile_edit, 2);
        sViewsWithIds.put(R.id.group, 3);
        sViewsWithIds.put(R.id.dataImportGroup, 4);
        sViewsWithIds.put(R.id.accountType, 5);
        sViewsWithIds.put(R.id.registeredUser, 6);
        sViewsWithIds.put(R.id.userIdTitle, 7);
        sViewsWithIds.put(R.id.userIdMsg, 8);
        sViewsWithIds.put(R.id.changeUserId, 9);
        sViewsWithIds.put(R.id.systemId, 10);
        sViewsWithIds.put(R.id.systemMsg, 11);
        sViewsWithIds.put(R.id.loginTitle, 12);
        sViewsWithIds.put(R.id.loginMsg, 13);
        sViewsWithIds.put(R.id.userDataImport, 14);
        sViewsWithIds.put(R.id.userImportDescription, 15);
        sViewsWithIds.put(R.id.userImportSwitch, 16);
        sViewsWithIds.put(R.id.userDataMessage, 17);
        sViewsWithIds.put(R.id.view, 18);
        sViewsWithIds.put(R.id.accountPrompt, 19);
        sViewsWithIds.put(R.id.content_progress_bar, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSettingAccountInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 21 slots are the 20 id-mapped views plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentSettingAccountInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields. The casts follow the superclass parameter order, not slot
        // order: for example, accountPrompt comes first but lives in slot 19.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[20]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.view.View) bindings[18]
            );
        // The root is the only view whose binding tag is cleared, because all other views are
        // found by id.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work means only that invalidateAll ran and executeBindings has not yet cleared
        // the bit.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flag so hasPendingBindings turns false; no view is updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
