/*
 * Binds a comment detail row made of the root ConstraintLayout, a reply-count TextView, a line
 * view and an included item_comment_content row, which is wrapped as a nested
 * ItemCommentContentBinding. Each setter stores its value, marks a dirty bit and requests a
 * rebind. executeBindings then writes the formatted reply count and pushes each changed value into
 * the nested binding, and finishes by running the nested binding's pending work in the same pass.
 * Full invalidation, pending checks and the lifecycle owner are also passed on to the nested
 * binding.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorritor.circle.R;

public class ItemCommentDetailItemBindingImpl extends ItemCommentDetailItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots match the count given to mapBindings. The include under root slot 0 places
        // the content row's binding in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"item_comment_content"},
            new int[] {2},
            new int[] {R.layout.item_comment_content});
        sViewsWithIds = new SparseIntArray();
        // line is found by its id and stored in slot 3, which the private constructor passes up as
        // the line view.
        sViewsWithIds.put(R.id.line, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ItemCommentDetailItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemCommentDetailItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the nested binding is tracked as field 0, which onFieldChange
        // matches.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[3]
            , (com.dorritor.circle.databinding.ItemCommentContentBinding) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the nested row as a binding contained in this one, the field that
        // onFieldChange reports as 0.
        setContainedBinding(this.parentComment);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings (0x30, 0x24, 0x28, 0x22) includes 0x20, so a full
                // refresh pushes all four values. The nested binding is invalidated too, so its
                // own views rebind.
                mDirtyFlags = 0x20L;
        }
        parentComment.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested row also counts, since executeBindings ends by running it.
        if (parentComment.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (154 == variableId) {
            setVm((com.dorritor.circle.architecture.ui.explore.item.comment.CommentLikeDelegate) variable);
        }
        else if (47 == variableId) {
            setHttpState((com.dorritor.circle.architecture.ui.explore.item.comment.businessmodel.HttpState) variable);
        }
        else if (132 == variableId) {
            setTimestamp((java.lang.String) variable);
        }
        else if (18 == variableId) {
            setData((app.explore.comment.CommentItemBusinessModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.dorritor.circle.architecture.ui.explore.item.comment.CommentLikeDelegate Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bits are vm 0x2, httpState 0x4, timestamp 0x8 and data 0x10. Example: setTimestamp
            // alone leaves 0x8, so only the 0x28 block runs, and the nested row receives the new
            // timestamp and binds it through executeBindingsOn.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    public void setHttpState(@Nullable com.dorritor.circle.architecture.ui.explore.item.comment.businessmodel.HttpState HttpState) {
        this.mHttpState = HttpState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    public void setTimestamp(@Nullable java.lang.String Timestamp) {
        this.mTimestamp = Timestamp;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }
    public void setData(@Nullable app.explore.comment.CommentItemBusinessModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        parentComment.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeParentComment((com.dorritor.circle.databinding.ItemCommentContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeParentComment(com.dorritor.circle.databinding.ItemCommentContentBinding ParentComment, int fieldId) {
        // Only field id 0 marks bit 0x1. No block tests that bit, but it leaves the flags
        // non-zero, so the binding still reports pending work.
        if (fieldId == 0) {
            synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorritor.circle.architecture.ui.explore.item.comment.CommentLikeDelegate vm = mVm;
        com.dorritor.circle.architecture.ui.explore.item.comment.businessmodel.HttpState httpState = mHttpState;
        java.lang.String timestamp = mTimestamp;
        app.explore.comment.CommentItemBusinessModel data = mData;
        java.lang.String commentNum = null;
        java.lang.String allRepliesCount = null;

        if ((dirtyFlags & 0x30L) != 0) {
            if (data != null) {
                commentNum = data.getReplyCountText();
            }
            // With null data, commentNum stays null and is still passed as the format argument of
            // comment_allReplies_count.
            allRepliesCount = mboundView1.getResources().getString(R.string.comment_allReplies_count, commentNum);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, allRepliesCount);
            // Data shares mask 0x30 with the reply count, so the nested row's model and the count
            // text update together.
            this.parentComment.setData(data);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.parentComment.setHttpState(httpState);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.parentComment.setTimestamp(timestamp);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.parentComment.setVm(vm);
        }
        // Runs after the values above are pushed, so the nested row binds them in this same pass.
        executeBindingsOn(parentComment);
    }
}
