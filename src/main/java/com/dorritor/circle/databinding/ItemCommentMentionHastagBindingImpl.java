/*
 * Drives a hashtag suggestion row. A click anywhere on the root ConstraintLayout hands the current
 * Hashtag to CommentViewModel.selectHashtag. The hashtag and view-model setters store the value,
 * set a dirty bit and request a rebind. executeBindings copies and clears the bits under the
 * instance lock. Only bit 0x4, set by invalidateAll, does any work: it attaches the click
 * listener. The title and post-count TextViews are found by id and passed to the superclass, but
 * no value is written to them here.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;
import com.dorritor.circle.generated.callback.OnClickListener;

public class ItemCommentMentionHastagBindingImpl extends ItemCommentMentionHastagBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Puts the title view in slot 1 and the post-count view in slot 2 of the array that
        // mapBindings fills; the constructor reads slot 0 as the root ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_comment_mention_hashtag_title, 1);
        sViewsWithIds.put(R.id.tv_comment_mention_hashtag_posts_number, 2);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.view.View.OnClickListener mCallback43;

    public ItemCommentMentionHastagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are needed: the root plus the two ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemCommentMentionHastagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable field is watched, so onFieldChange has
        // nothing to handle and returns false.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback43 = new OnClickListener(this, 1);
        // Sets bit 0x4 so that the first binding pass attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR, so any pending 0x1 or 0x2 bits are dropped; this loses
            // nothing, because executeBindings only tests 0x4.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The ids match the ones setHashtag and setViewModel pass to notifyPropertyChanged; an
        // unknown id returns false to show this layout has no such variable.
        if (43 == variableId) {
            setHashtag((com.dorritor.circle.data.model.Hashtag) variable);
        } else if (151 == variableId) {
            setViewModel((com.dorritor.circle.architecture.ui.comment.CommentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHashtag(@Nullable com.dorritor.circle.data.model.Hashtag Hashtag) {
        this.mHashtag = Hashtag;
        synchronized (this) {
            // No view reads the hashtag during binding; the click handler reads mHashtag at click
            // time instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.dorritor.circle.architecture.ui.comment.CommentViewModel ViewModel) {

        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a setter that runs during the pass
        // sets bits for the next pass instead of having them wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorritor.circle.data.model.Hashtag hashtag = mHashtag;
        com.dorritor.circle.architecture.ui.comment.CommentViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback43);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dorritor.circle.data.model.Hashtag hashtag = mHashtag;
        com.dorritor.circle.architecture.ui.comment.CommentViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // With no view model the click is ignored; a null hashtag is passed on unchanged.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.selectHashtag(hashtag);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
