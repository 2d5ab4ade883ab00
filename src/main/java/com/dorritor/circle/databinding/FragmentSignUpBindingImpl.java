/*
 * Drives three views of the sign-up screen from three nullable Boolean variables: spinner focus,
 * nickname focus and the user id check result. The public constructor maps the inflated view tree
 * into a 21-slot array, hands the slots to the superclass, clears the binding tags and marks
 * everything dirty. Each setter stores its value, sets its dirty bit under the lock, notifies
 * observers and requests a rebind. executeBindings later takes and clears the flags and pushes
 * only the changed values into the views. mDirtyFlags is the state shared between setters on any
 * thread and the binding pass.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorritor.circle.R;

public class FragmentSignUpBindingImpl extends FragmentSignUpBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only slots 4 to 20 are looked up by id here; mapBindings fills slots 0 to 3 from the
        // views' binding tags, which is why those tagged views get their tags cleared in the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.sign_up_tittle, 5);
        sViewsWithIds.put(R.id.sign_up_user_id, 6);
        sViewsWithIds.put(R.id.user_id_input, 7);
        sViewsWithIds.put(R.id.user_edit_line, 8);
        sViewsWithIds.put(R.id.user_id_prompt_symbol_img, 9);
        sViewsWithIds.put(R.id.user_id_prompt_symbol, 10);
        sViewsWithIds.put(R.id.user_id_prompt_repeat, 11);
        sViewsWithIds.put(R.id.nick_name, 12);
        sViewsWithIds.put(R.id.nick_name_input, 13);
        sViewsWithIds.put(R.id.gender_text, 14);
        sViewsWithIds.put(R.id.spinner_instructions, 15);
        sViewsWithIds.put(R.id.select_spinner_text, 16);
        sViewsWithIds.put(R.id.select_gender, 17);
        sViewsWithIds.put(R.id.is_Read, 18);
        sViewsWithIds.put(R.id.terms_and_policy, 19);
        sViewsWithIds.put(R.id.register, 20);
    }
    // dirty bits: 0x1 spinnerInputFocus, 0x2 nicknameInputFocus, 0x4 userIdCheckResult, 0x8 full rebind
    private long mDirtyFlags = -1L;

    public FragmentSignUpBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is one slot for each index from 0 to 20, covering the root at 0 and the highest
        // id-mapped view at 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentSignUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (com.dorritor.circle.architecture.ui.user.signup.SignUpEditText) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (com.dorritor.circle.architecture.ui.user.signup.SignUpSpinner) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (com.dorritor.circle.architecture.ui.user.signup.SignUpEditText) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            );
        // mapBindings has already read these tags to place the views, so they are cleared;
        // setRootTag then ties the root view to this binding.
        this.hideKeyboard.setTag(null);
        this.nickNameEditLine.setTag(null);
        this.selectSpinnerTextLine.setTag(null);
        this.userIdCheckImg.setTag(null);
        setRootTag(root);
        // Forces a first pass even if no variable is ever set, so the three views start from the
        // unboxed default false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x8 alone already selects every update in
                // executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids 128, 96 and 146 match what the setters pass to notifyPropertyChanged; any other
        // id returns false and stores nothing, and a non-Boolean value fails the cast with
        // ClassCastException.
        if (128 == variableId) {
            setSpinnerInputFocus((java.lang.Boolean) variable);
        }
        else if (96 == variableId) {
            setNicknameInputFocus((java.lang.Boolean) variable);
        }
        else if (146 == variableId) {
            setUserIdCheckResult((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSpinnerInputFocus(@Nullable java.lang.Boolean SpinnerInputFocus) {
        // The field is written outside the lock; only the dirty bit is guarded, so executeBindings
        // reads whatever value is current when it runs.
        this.mSpinnerInputFocus = SpinnerInputFocus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }
    @Override
    public void setNicknameInputFocus(@Nullable java.lang.Boolean NicknameInputFocus) {
        this.mNicknameInputFocus = NicknameInputFocus;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    @Override
    public void setUserIdCheckResult(@Nullable java.lang.Boolean UserIdCheckResult) {
        this.mUserIdCheckResult = UserIdCheckResult;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock means a setter that runs after this point sets a
        // fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean spinnerInputFocus = mSpinnerInputFocus;
        java.lang.Boolean nicknameInputFocus = mNicknameInputFocus;
        java.lang.Boolean userIdCheckResult = mUserIdCheckResult;
        boolean spinnerInputFocusJavaLangBooleanFalse = false;
        boolean nicknameInputFocusJavaLangBooleanFalse = false;
        boolean userIdCheckResultJavaLangBooleanFalse = false;

        // Example: after only setNicknameInputFocus the flags are 0x2, so 0x2 & 0x9 is 0 (spinner
        // skipped), 0x2 & 0xa is 2 (nickname line updated) and 0x2 & 0xc is 0 (check image
        // skipped).
        if ((dirtyFlags & 0x9L) != 0) {
                    // safeUnbox turns a null Boolean into false, so a never-set variable writes
                    // false rather than throwing.
                    spinnerInputFocusJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(spinnerInputFocus);
        }
        if ((dirtyFlags & 0xaL) != 0) {
                    nicknameInputFocusJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(nicknameInputFocus);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                    userIdCheckResultJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(userIdCheckResult);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setSelect(this.nickNameEditLine, nicknameInputFocusJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setSelect(this.selectSpinnerTextLine, spinnerInputFocusJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A null or false result disables the check image; only true enables it.
            this.userIdCheckImg.setEnabled(userIdCheckResultJavaLangBooleanFalse);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields (the local field count passed up is 0), so no change is
        // ever reported.
        return false;
    }
}
