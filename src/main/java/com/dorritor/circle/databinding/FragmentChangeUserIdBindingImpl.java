/*
 * Locates the views of the change-user-id layout and holds them, with no variables and no
 * expressions to evaluate. Its single dirty bit only reports that the first bind is still pending.
 * The constructor maps eight slots, passes them to the parent in its parameter order, tags the
 * root with this binding and marks it dirty. executeBindings then just clears the flag.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

public class FragmentChangeUserIdBindingImpl extends FragmentChangeUserIdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0, the root ConstraintLayout, is not listed; the other views take these slots, for
        // example user_id_input goes to 2.
        sViewsWithIds.put(R.id.toolBar, 1);
        sViewsWithIds.put(R.id.user_id_input, 2);
        sViewsWithIds.put(R.id.user_edit_line, 3);
        sViewsWithIds.put(R.id.user_id_prompt_symbol_img, 4);
        sViewsWithIds.put(R.id.user_id_prompt_symbol, 5);
        sViewsWithIds.put(R.id.user_id_prompt_repeat, 6);
        sViewsWithIds.put(R.id.changeDescription, 7);
    }

    public FragmentChangeUserIdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentChangeUserIdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not slot order, so bindings[7]
        // (changeDescription) comes first.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (com.dorritor.circle.architecture.ui.user.signup.SignUpEditText) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            );
        // Only the root's tag is cleared, as it is the one slot without an id entry.
        this.hideKeyboard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit in use, and it stays set until executeBindings runs.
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
        // Any id is reported as set, yet nothing is stored, since the layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to update on the views; clearing the flag makes hasPendingBindings return
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
