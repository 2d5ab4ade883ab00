/*
 * Fills one comment row from an ItemDetailComment: the avatar image, an "@"-prefixed nickname,
 * like and reply texts from plural resources, and the visibility of both count views. It also
 * wires three click handlers. Each setter stores its input, ORs in a dirty bit and requests a
 * rebind. executeBindings takes and clears those bits, derives only the value groups whose mask
 * bits changed, then writes them to the views. Bit 0x20 is set only by invalidateAll and attaches
 * the listeners. The comment bit 0x2 drives nearly every displayed value.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.dorritor.circle.R;
import com.dorritor.circle.generated.callback.OnClickListener;

public class ItemDetailCommentItemBindingImpl extends ItemDetailCommentItemBinding implements com.dorritor.circle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the content view is registered by id, at index 5; the other views are found by
        // their tags. Indices 0 to 5 make the six slots that mapBindings is asked for.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_discussion_content, 5);
    }
    /**
     * This is the root ConstraintLayout, which takes the whole-row click.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Callback ids 1 to 3 select the branch in _internalCallbackOnClick: 1 is the row, 2 the
     * avatar and 3 the nickname.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    public ItemDetailCommentItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemDetailCommentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the argument order: nickname is in slot 2, likes in 3 and
        // replies in 4.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.dorritor.circle.architecture.widget.socialTextView.SocialTextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.ivAvatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContentLikes.setTag(null);
        this.tvDiscussionReplies.setTag(null);
        this.tvNickname.setTag(null);
        setRootTag(root);
        mCallback13 = new OnClickListener(this, 3);
        mCallback11 = new OnClickListener(this, 1);
        mCallback12 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This sets only 0x20, but each derivation mask (0x33, 0x32, 0x23, 0x22) contains
                // 0x20. A full invalidation therefore recomputes every value and reattaches the
                // listeners.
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
        // Ids 30, 86, 150, 151 and 31 map to the five setters; any other id returns false.
        if (30 == variableId) {
            setFormattedLikesCount((String) variable);
        }
        else if (86 == variableId) {
            setItemDetailComment((com.dorritor.circle.data.model.ItemDetailComment) variable);
        }
        else if (150 == variableId) {
            setView((android.view.View) variable);
        }
        else if (151 == variableId) {
            setViewModel((itemdetail.ItemDetailViewModel) variable);
        }
        else if (31 == variableId) {
            setFormattedRepliesCount((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFormattedLikesCount(@Nullable String FormattedLikesCount) {
        this.mFormattedLikesCount = FormattedLikesCount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public void setItemDetailComment(@Nullable com.dorritor.circle.data.model.ItemDetailComment ItemDetailComment) {
        this.mItemDetailComment = ItemDetailComment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }
    /**
     * This only stores the field, with no dirty bit, notification or rebind, so setting it changes
     * nothing on screen.
     */
    public void setView(@Nullable android.view.View View) {
        this.mView = View;
    }
    public void setViewModel(@Nullable itemdetail.ItemDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The view model is read only when a click happens, so changing it alters no displayed
            // value and only affects which model later clicks reach.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }
    public void setFormattedRepliesCount(@Nullable String FormattedRepliesCount) {
        this.mFormattedRepliesCount = FormattedRepliesCount;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        java.lang.String formattedLikesCount = mFormattedLikesCount;
        com.dorritor.circle.data.model.ItemDetailComment itemDetailComment = mItemDetailComment;
        itemdetail.ItemDetailViewModel viewModel = mViewModel;
        java.lang.String formattedRepliesCount = mFormattedRepliesCount;
        // These defaults stand when the comment is null. Both counts stay 0, so on a 0x22 pass
        // both count views become GONE and the plural lookups use quantity 0.
        int itemDetailCommentReplyCount = 0;
        boolean itemDetailCommentReplyCount0 = false;
        int tvDiscussionRepliesVisibility = 0;
        com.dorritor.circle.data.model.Author itemDetailCommentAuthor = null;
        java.lang.String itemDetailCommentAuthorUserName = null;
        java.lang.String itemDetailCommentAuthorProfileImageUrl = null;
        java.lang.String nicknameText = null;
        int itemDetailCommentLikeCount = 0;
        boolean itemDetailCommentLikeCount0 = false;
        int tvContentLikesVisibility = 0;
        java.lang.String contentLikes = null;
        java.lang.String discussionReplies = null;

        // 0x33 is the union of the likes-string, comment, replies-string and full bits; a change
        // to the view model alone (0x8) skips all derivation.
        if ((dirtyFlags & 0x33L) != 0) {


            // The reply count is read when either the comment or formattedRepliesCount changed,
            // because the plural text needs the count even when only the string moved.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (itemDetailComment != null) {
                        // read itemDetailComment.replyCount
                        itemDetailCommentReplyCount = itemDetailComment.getReplyCount();
                    }
                // Visibility depends only on the count, so it is recomputed just for a comment
                // change or a full pass; for example, replyCount 0 gives GONE and 3 gives VISIBLE.
                if((dirtyFlags & 0x22L) != 0) {
                    // read itemDetailCommentReplyCount == 0
                    itemDetailCommentReplyCount0 = (itemDetailCommentReplyCount) == (0);
                    if(itemDetailCommentReplyCount0) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                    // read itemDetailCommentReplyCount == 0 ? View.GONE : View.VISIBLE
                    tvDiscussionRepliesVisibility = ((itemDetailCommentReplyCount0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
            }


            // Author values come only from the comment, so they refresh only under 0x22. A null
            // comment or author leaves the image URL null, and the default avatar drawable is
            // passed alongside it.
            if((dirtyFlags & 0x22L) != 0) {

                    if (itemDetailComment != null) {
                        // read itemDetailComment.author
                        itemDetailCommentAuthor = itemDetailComment.getAuthor();
                    }

                    if (itemDetailCommentAuthor != null) {
                        // read itemDetailCommentAuthor.userName
                        itemDetailCommentAuthorUserName = itemDetailCommentAuthor.getUserName();
                        // read itemDetailCommentAuthor.profileImageUrl
                        itemDetailCommentAuthorProfileImageUrl = itemDetailCommentAuthor.getProfileImageUrl();
                    }

                    // For example, the user name "user1" becomes the nickname "@user1".
                    nicknameText = "@" + itemDetailCommentAuthorUserName;
            }
            // The like count is re-read for a comment, likes-string or full change. The raw count
            // picks the plural form, and formattedLikesCount is passed as the format argument.
            if ((dirtyFlags & 0x23L) != 0) {


                    if (itemDetailComment != null) {
                        // read itemDetailComment.likeCount
                        itemDetailCommentLikeCount = itemDetailComment.getLikeCount();
                    }
                if((dirtyFlags & 0x22L) != 0) {
                    // read itemDetailCommentLikeCount == 0
                    itemDetailCommentLikeCount0 = (itemDetailCommentLikeCount) == (0);
                    if(itemDetailCommentLikeCount0) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                    // read itemDetailCommentLikeCount == 0 ? View.GONE : View.VISIBLE
                    tvContentLikesVisibility = ((itemDetailCommentLikeCount0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }

                    // read tvContentLikes.getResources().getQuantityString(R.plurals.shared_likeNumber, itemDetailCommentLikeCount, formattedLikesCount)
                    contentLikes = tvContentLikes.getResources().getQuantityString(R.plurals.shared_likeNumber, itemDetailCommentLikeCount, formattedLikesCount);
            }
        }
        // This mask is a subset of 0x33, so itemDetailCommentReplyCount was already read above and
        // is current here.
        if ((dirtyFlags & 0x32L) != 0) {
                // read tvDiscussionReplies.getResources().getQuantityString(R.plurals.shared_replyNumber, itemDetailCommentReplyCount, formattedRepliesCount)
                discussionReplies = tvDiscussionReplies.getResources().getQuantityString(R.plurals.shared_replyNumber, itemDetailCommentReplyCount, formattedRepliesCount);
        }
        // The callbacks are fixed objects, so they are attached only on a full invalidation.
        if ((dirtyFlags & 0x20L) != 0) {
            this.ivAvatar.setOnClickListener(mCallback12);
            this.mboundView0.setOnClickListener(mCallback11);
            this.tvNickname.setOnClickListener(mCallback13);
        }
        // Avatar, visibilities and nickname depend only on the comment, so they are written
        // together under the same mask that computed them.
        if ((dirtyFlags & 0x22L) != 0) {
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.avatarUrl(this.ivAvatar, itemDetailCommentAuthorProfileImageUrl, AppCompatResources.getDrawable(this.ivAvatar.getContext(), R.drawable.ic_default_avatar), false, false);
            this.tvContentLikes.setVisibility(tvContentLikesVisibility);
            this.tvDiscussionReplies.setVisibility(tvDiscussionRepliesVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, nicknameText);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContentLikes, contentLikes);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiscussionReplies, discussionReplies);
        }
    }
    /**
     * sourceId is the id given to each OnClickListener in the constructor.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                com.dorritor.circle.data.model.ItemDetailComment itemDetailComment = mItemDetailComment;
                itemdetail.ItemDetailViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                boolean itemDetailCommentJavaLangObjectNull = (itemDetailComment) != (null);
                // Both the model and the comment must be set or the click is ignored; the row
                // sends the comment's own L1Code.
                if ((viewModelJavaLangObjectNull)&&(itemDetailCommentJavaLangObjectNull)) {
                    viewModel.onActionEvent("item_detail_comment_item", itemDetailComment.getL1Code());
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.dorritor.circle.data.model.ItemDetailComment itemDetailComment = mItemDetailComment;
                itemdetail.ItemDetailViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                boolean itemDetailCommentJavaLangObjectNull = (itemDetailComment) != (null);
                // If the author is missing, the avatar click is dropped; otherwise the author's
                // user name goes to triggerUserName.
                if ((viewModelJavaLangObjectNull)&&(itemDetailCommentJavaLangObjectNull)) {
                    // read itemDetailComment.author
                    com.dorritor.circle.data.model.Author itemDetailCommentAuthor = itemDetailComment.getAuthor();
                    if (itemDetailCommentAuthor != null) {
                        viewModel.triggerUserName(itemDetailCommentAuthor.getUserName());
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.dorritor.circle.data.model.ItemDetailComment itemDetailComment = mItemDetailComment;
                itemdetail.ItemDetailViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                boolean itemDetailCommentJavaLangObjectNull = (itemDetailComment) != (null);
                // The nickname click does exactly the same as the avatar click, so both views lead
                // to the same user-name action.
                if ((viewModelJavaLangObjectNull)&&(itemDetailCommentJavaLangObjectNull)) {
                    // read itemDetailComment.author
                    com.dorritor.circle.data.model.Author itemDetailCommentAuthor = itemDetailComment.getAuthor();
                    if (itemDetailCommentAuthor != null) {
                        viewModel.triggerUserName(itemDetailCommentAuthor.getUserName());
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): formattedLikesCount
        flag 1 (0x2L): itemDetailComment
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): formattedRepliesCount
        flag 5 (0x20L): null
    flag mapping end*/
}
