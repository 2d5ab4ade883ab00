/*
 * Binds item_comment_item: the parent comment appears through the included item_comment_content
 * binding, above a reply list and a "view replies" button. Each setter stores its value, sets one
 * bit in mDirtyFlags and requests a rebind. executeBindings then copies and clears the mask and
 * updates only the views whose inputs changed. The data model supplies the button's text and
 * decides whether it is visible. The nested binding receives the data, HttpState, timestamp and
 * delegate, and isShowReply shows or hides the RecyclerView. A click on the button reaches
 * _internalCallbackOnClick through mCallback70, which asks the delegate to open the comment
 * detail.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorritor.circle.R;

public class ItemCommentItemBindingImpl extends ItemCommentItemBinding implements com.dorritor.circle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has four slots. Slot 3 receives the binding of the included
        // item_comment_content, placed under the view at index 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"item_comment_content"},
            new int[] {3},
            new int[] {com.dorritor.circle.R.layout.item_comment_content});
        // No view is looked up by id alone.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Listener for the all button; sourceId 1 identifies it in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback70;

    /**
     * Bit meanings: 0x1 nested binding changed, 0x2 httpState, 0x4 timestamp, 0x8 isShowReply,
     * 0x10 vm, 0x20 data, 0x40 full invalidation.
     */
    private long mDirtyFlags = -1L;

    public ItemCommentItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemCommentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is passed, which is parentComment, handled as local field 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (com.dorritor.circle.databinding.ItemCommentContentBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.all.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the container of parentComment. Its executeBindings later drives the
        // nested binding through executeBindingsOn.
        setContainedBinding(this.parentComment);
        this.replyRecyclerView.setTag(null);
        setRootTag(root);
        // Created once here, but attached to the button only in a pass where bit 0x40 is set.
        mCallback70 = new com.dorritor.circle.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with 0x40, which every block in executeBindings tests, so the
                // next pass rewrites all views. The nested binding is also invalidated so its own
                // views are refreshed.
                mDirtyFlags = 0x40L;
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
        // Work waiting in the nested binding also counts as pending, even when this mask is zero.
        if (parentComment.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known id goes to its setter. Any other id returns false, so the variable is not
        // claimed.
        if (47 == variableId) {
            setHttpState((com.dorritor.circle.architecture.ui.explore.item.comment.businessmodel.HttpState) variable);
        }
        else if (132 == variableId) {
            setTimestamp((java.lang.String) variable);
        }
        else if (77 == variableId) {
            setIsShowReply((java.lang.Boolean) variable);
        }
        else if (154 == variableId) {
            setVm((com.dorritor.circle.architecture.ui.explore.item.comment.CommentLikeDelegate) variable);
        }
        else if (18 == variableId) {
            setData((app.explore.comment.CommentItemBusinessModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHttpState(@Nullable com.dorritor.circle.architecture.ui.explore.item.comment.businessmodel.HttpState HttpState) {
        this.mHttpState = HttpState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    public void setTimestamp(@Nullable java.lang.String Timestamp) {
        this.mTimestamp = Timestamp;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }
    public void setIsShowReply(@Nullable java.lang.Boolean IsShowReply) {
        this.mIsShowReply = IsShowReply;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    public void setVm(@Nullable com.dorritor.circle.architecture.ui.explore.item.comment.CommentLikeDelegate Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    public void setData(@Nullable app.explore.comment.CommentItemBusinessModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the nested binding the same lifecycle owner as this one.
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
        // Only fieldId 0 marks bit 0x1; any other property id is ignored. No block below tests
        // 0x1, so the bit only forces a pass that reaches executeBindingsOn(parentComment).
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
        java.lang.String allResourcesStringCommentButtonViewRepliesDataCommentNum = null;
        boolean dataReplyCountIntGreaterThan2 = false;
        com.dorritor.circle.architecture.ui.explore.item.comment.businessmodel.HttpState httpState = mHttpState;
        com.dorritor.circle.architecture.ui.explore.item.comment.CommentLikeDelegate vm = mVm;
        java.lang.Boolean isShowReply = mIsShowReply;
        app.explore.comment.CommentItemBusinessModel data = mData;
        java.lang.String commentNum = null;
        java.lang.String timestamp = mTimestamp;
        int replyCount = 0;

        boolean androidxDatabindingViewDataBindingSafeUnboxIsShowReply1 = false;
        // 0x48 means isShowReply changed (0x8) or a full invalidation (0x40). safeUnbox turns a
        // null Boolean into false.
        if ((dirtyFlags & 0x48L) != 0) {
                // read ViewDataBinding.safeUnbox(isShowReply)
                androidxDatabindingViewDataBindingSafeUnboxIsShowReply1 = androidx.databinding.ViewDataBinding.safeUnbox(isShowReply);
        }
        // 0x60 means data changed (0x20) or a full invalidation. With null data, commentNum stays
        // null and replyCount stays 0.
        if ((dirtyFlags & 0x60L) != 0) {



                if (data != null) {
                    // read data.commentNum
                    commentNum = data.getReplyCountText();
                    // read data.replyCount
                    replyCount = data.getReplyCount();
                }
                // read all.getResources().getString(R.string.comment_button_viewReplies, data.commentNum)
                allResourcesStringCommentButtonViewRepliesDataCommentNum = all.getResources().getString(R.string.comment_button_viewReplies, commentNum);


                // read (data.replyCount) > (2)
                dataReplyCountIntGreaterThan2 = (replyCount) > (2);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // The listener never changes, so it is set only in a full-invalidation pass.
            this.all.setOnClickListener(mCallback70);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.all, allResourcesStringCommentButtonViewRepliesDataCommentNum);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.all, dataReplyCountIntGreaterThan2, null, null);
            // The nested binding gets the same data object that drives the button.
            this.parentComment.setData(data);
        }
        // Each nested input is passed on only when its own bit or 0x40 is set: 0x42 for the state,
        // 0x44 for the timestamp, 0x50 for the delegate.
        if ((dirtyFlags & 0x42L) != 0) {

            this.parentComment.setHttpState(httpState);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            this.parentComment.setTimestamp(timestamp);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            this.parentComment.setVm(vm);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.replyRecyclerView, androidxDatabindingViewDataBindingSafeUnboxIsShowReply1, null, null);
        }
        // Runs the nested binding's pending work now, after the setters above. Parent and child
        // views are therefore updated in the same pass.
        executeBindingsOn(parentComment);
    }

    /**
     * sourceId is not checked because only one callback exists. vm and data are read when the
     * click happens, so the latest values are used. With a null vm the click does nothing; data is
     * passed even if it is null.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.dorritor.circle.architecture.ui.explore.item.comment.CommentLikeDelegate vm = mVm;
        // data
        app.explore.comment.CommentItemBusinessModel data = mData;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.navigateToCommentDetail(data);
        }
    }
}
