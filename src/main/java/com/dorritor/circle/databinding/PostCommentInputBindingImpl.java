/*
 * Binds the views of a comment-input layout to five variables: avatar image URL, input hint, input
 * text, focus and keyboard-shown flag. Each setter stores its value, sets one dirty bit, notifies
 * listeners and asks for a rebind. executeBindings later takes and clears the bits under the lock
 * and writes only the views whose inputs changed. Bit 0x20, set by invalidateAll, forces every
 * view update, including the fixed edit-text background.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorritor.circle.R;

public class PostCommentInputBindingImpl extends PostCommentInputBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that are looked up by id but have no binding expression, placed in slots 6 to 9 of
        // the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycleView, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.inputLayout, 8);
        sViewsWithIds.put(R.id.snackBarAnchorView, 9);
    }

    public PostCommentInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 10 slots: tagged views with expressions in 0 to 5, then the id-only
        // views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PostCommentInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parent constructor's parameter order. The local field count is
        // 0 because no observable fields are watched, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[9]
            );
        // Clears the tags that were used to locate these views, now that they are held in fields.
        this.avatar.setTag(null);
        this.editText.setTag(null);
        this.editTextHint.setTag(null);
        this.inputRoot.setTag(null);
        this.mask.setTag(null);
        this.post.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20 alone is enough, because every mask tested in executeBindings
                // includes 0x20.
                mDirtyFlags = 0x20L;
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
        boolean variableSet = true;
        // Ids 28 and 125 need a non-null Boolean, since it is unboxed to boolean. An unknown id
        // changes nothing and returns false.
        if (53 == variableId) {
            setImageUrl((java.lang.String) variable);
        }
        else if (59 == variableId) {
            setInputHint((java.lang.String) variable);
        }
        else if (60 == variableId) {
            setInputText((java.lang.String) variable);
        }
        else if (28 == variableId) {
            setFocus((java.lang.Boolean) variable);
        }
        else if (125 == variableId) {
            setSoftKeyBoardIsShow((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImageUrl(@Nullable java.lang.String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            // Bit 0x1 feeds only the avatar update (mask 0x21).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        // Only requests a rebind, so several setters called in a row are applied together in one
        // executeBindings pass.
        super.requestRebind();
    }
    @Override
    public void setInputHint(@Nullable java.lang.String InputHint) {
        this.mInputHint = InputHint;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    @Override
    public void setInputText(@Nullable java.lang.String InputText) {
        this.mInputText = InputText;
        synchronized(this) {
            // Bit 0x4 feeds the hint text (0x26), the post button's visibility (0x2c) and its
            // enabled state (0x24).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public void setFocus(boolean Focus) {
        this.mFocus = Focus;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setSoftKeyBoardIsShow(boolean SoftKeyBoardIsShow) {
        this.mSoftKeyBoardIsShow = SoftKeyBoardIsShow;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter running during this pass sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageUrl = mImageUrl;
        java.lang.String inputHint = mInputHint;
        java.lang.String inputText = mInputText;
        boolean focus = mFocus;
        boolean softKeyBoardIsShow = mSoftKeyBoardIsShow;
        java.lang.String editTextHintText = null;
        boolean postEnabled = false;
        boolean postVisible = false;
        if ((dirtyFlags & 0x21L) != 0) {
            // A null or failing URL leaves the default avatar drawable to show.
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.avatarUrl(this.avatar, imageUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatar.getContext(), R.drawable.ic_default_avatar), false, false);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Depends on no variable, so it runs only after invalidateAll.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.editText, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.editText.getContext(), R.drawable.shape_post_comment_input));
        }
        if ((dirtyFlags & 0x26L) != 0) {
            // the hint is only shown while nothing has been typed
            boolean inputTextIsEmpty = (inputText != null ? inputText.length() : 0) == 0;
            editTextHintText = inputTextIsEmpty ? inputHint : "";
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            // The button shows when focused or when any text exists. Unfocused with "  " gives
            // length 2, so it is visible.
            postVisible = focus || (inputText != null ? inputText.length() : 0) != 0;
        }
        if ((dirtyFlags & 0x24L) != 0) {
            java.lang.String trimmedInputText = inputText != null ? inputText.trim() : null;
            // Whitespace alone does not count: "  " trims to "", so post stays disabled while
            // visible.
            postEnabled = (trimmedInputText != null ? trimmedInputText.length() : 0) != 0;
        }
        if ((dirtyFlags & 0x26L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextHint, editTextHintText);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The mask's visibility follows the keyboard flag alone (bits 0x10 or 0x20).
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.mask, softKeyBoardIsShow, null, null);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.post.setEnabled(postEnabled);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.post, postVisible, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imageUrl
        flag 1 (0x2L): inputHint
        flag 2 (0x4L): inputText
        flag 3 (0x8L): focus
        flag 4 (0x10L): softKeyBoardIsShow
        flag 5 (0x20L): null
    flag mapping end*/
}
