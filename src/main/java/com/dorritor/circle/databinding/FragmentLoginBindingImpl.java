/*
 * Connects the login layout's views to the fields of its abstract parent: mapBindings walks the
 * inflated root and places each view in a 27-slot array using the slot numbers in sViewsWithIds,
 * and the private constructor casts each slot in the parent constructor's argument order. The root
 * ConstraintLayout takes slot 0 and is kept privately. With no bindable variables, a rebind only
 * clears the dirty flag, and setVariable reports every id as set.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorritor.circle.R;

public class FragmentLoginBindingImpl extends FragmentLoginBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers are independent of the parent's field order: containerCurrentCountry is the
        // parent's first argument yet reads slot 23, while imgBackground reads slot 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgBackground, 1);
        sViewsWithIds.put(R.id.content_bottom, 2);
        sViewsWithIds.put(R.id.tv_welcome, 3);
        sViewsWithIds.put(R.id.lnLoginTwitter, 4);
        sViewsWithIds.put(R.id.loginTwitterLogo, 5);
        sViewsWithIds.put(R.id.lnLoginInstagram, 6);
        sViewsWithIds.put(R.id.loginInstagramLogo, 7);
        sViewsWithIds.put(R.id.instagram_tutorial, 8);
        sViewsWithIds.put(R.id.lnLoginUniqloAndGU, 9);
        sViewsWithIds.put(R.id.loginUniqloAndGuLogo_uniqlo, 10);
        sViewsWithIds.put(R.id.loginUniqloAndGuLogo_gu, 11);
        sViewsWithIds.put(R.id.uq_jp_tutorial, 12);
        sViewsWithIds.put(R.id.lnLoginPLST, 13);
        sViewsWithIds.put(R.id.lnLoginPLSTLogo, 14);
        sViewsWithIds.put(R.id.plst_tutorial, 15);
        sViewsWithIds.put(R.id.lnLoginUniqlo, 16);
        sViewsWithIds.put(R.id.loginUniqloLogo, 17);
        sViewsWithIds.put(R.id.uq_tutorial, 18);
        sViewsWithIds.put(R.id.lnLoginGu, 19);
        sViewsWithIds.put(R.id.loginGuLogo, 20);
        sViewsWithIds.put(R.id.gu_tutorial, 21);
        sViewsWithIds.put(R.id.nonSignUpTv, 22);
        sViewsWithIds.put(R.id.container_current_country, 23);
        sViewsWithIds.put(R.id.label_current_country, 24);
        sViewsWithIds.put(R.id.tv_login_change_region, 25);
        sViewsWithIds.put(R.id.getLoginAvailability, 26);
    }
    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x1, so a rebind is
     * pending from creation.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the 26 ids above plus the root at slot 0; each new id added to sViewsWithIds needs
        // this count raised to keep its slot inside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match both the view type stored at that slot and the parameter at that
        // position; for example bindings[26] is the MaterialProgressBar passed as
        // getLoginAvailability.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[26]
            , (com.dorritor.circle.architecture.widget.TutorialView) bindings[21]
            , (android.widget.ImageView) bindings[1]
            , (com.dorritor.circle.architecture.widget.TutorialView) bindings[8]
            , (android.widget.TextView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (com.dorritor.circle.architecture.widget.TutorialView) bindings[15]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[3]
            , (com.dorritor.circle.architecture.widget.TutorialView) bindings[12]
            , (com.dorritor.circle.architecture.widget.TutorialView) bindings[18]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared once it has been stored in mboundView0, and setRootTag then
        // ties the root view to this binding.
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
        // Accepts every id and stores nothing, since this binding has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags under the same lock that invalidateAll uses keeps hasPendingBindings
        // from reporting a rebind that has already run.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
