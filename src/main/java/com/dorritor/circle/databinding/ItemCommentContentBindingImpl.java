/*
 * Binds one comment row from three inputs: a timestamp string, a CommentLikeDelegate and a
 * CommentItemBusinessModel. Each setter marks a dirty bit and calls requestRebind, which schedules
 * executeBindings to copy model values into the views. The model's HTTP state, compared with the
 * HttpState enum values, decides which views show, the row colours and which parts are clickable,
 * and the avatar size picks the start padding. Clicks go through five listener objects, each built
 * with an int id that _internalCallbackOnClick switches on to call the delegate with the current
 * model. setAvatarSize and setHttpState only store their arguments, because executeBindings reads
 * size and state from the model.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.data.entities.response.explore.item.commnet.Author;
import com.dorritor.circle.architecture.ui.explore.item.comment.CommentLikeDelegate;
import com.dorritor.circle.architecture.ui.explore.item.comment.businessmodel.AvatarSize;
import app.explore.comment.CommentItemBusinessModel;
import com.dorritor.circle.architecture.ui.explore.item.comment.businessmodel.HttpState;
import com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt;

public class ItemCommentContentBindingImpl extends ItemCommentContentBinding implements com.dorritor.circle.generated.callback.OnClickListener.Listener {

    /**
     * Both lookups are null: mapBindings finds the twelve bound views alone, and no layouts are
     * included.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // click callbacks, each carrying the source id handled in _internalCallbackOnClick
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ItemCommentContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve is the number of slots the root is mapped into, and the private constructor reads
        // the views from that array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemCommentContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: no observable fields are tracked, which matches
        // onFieldChange handling none.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dorritor.circle.architecture.widget.socialTextView.SocialTextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // The lookup tags are cleared once the views are mapped. This leaves tvContent's tag free
        // for the contentTag set in executeBindings.
        this.comment.setTag(null);
        this.createTime.setTag(null);
        this.error.setTag(null);
        this.hint.setTag(null);
        this.like.setTag(null);
        this.option.setTag(null);
        this.posting.setTag(null);
        this.progressbar.setTag(null);
        this.replyContainer.setTag(null);
        this.tvContent.setTag(null);
        this.userAvatar.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.dorritor.circle.generated.callback.OnClickListener(this, 3);
        // Listener ids do not follow the field names. mCallback5 carries 3 (like), mCallback4
        // carries 2 (user name), mCallback2 carries 4 (comment), mCallback1 carries 5 (option) and
        // mCallback3 carries 1 (avatar).
        mCallback4 = new com.dorritor.circle.generated.callback.OnClickListener(this, 2);
        mCallback2 = new com.dorritor.circle.generated.callback.OnClickListener(this, 4);
        mCallback1 = new com.dorritor.circle.generated.callback.OnClickListener(this, 5);
        mCallback3 = new com.dorritor.circle.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x20 is the full-refresh bit, and every mask tested in executeBindings (0x24, 0x20,
        // 0x21) includes it. After this call, listeners, model values and the timestamp are all
        // rebound. The constructor calls this, which replaces the -1 start value before any pass
        // runs.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending until executeBindings clears the flags, including the
            // 0x20 set during construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids other than these five return false, meaning this binding has no such variable.
        boolean variableSet = true;
        if (132 == variableId) {
            setTimestamp((java.lang.String) variable);
        }
        else if (154 == variableId) {
            setVm((com.dorritor.circle.architecture.ui.explore.item.comment.CommentLikeDelegate) variable);
        }
        else if (18 == variableId) {
            setData((app.explore.comment.CommentItemBusinessModel) variable);
        }
        else if (3 == variableId) {
            setAvatarSize((com.dorritor.circle.architecture.ui.explore.item.comment.businessmodel.AvatarSize) variable);
        }
        else if (47 == variableId) {
            setHttpState((com.dorritor.circle.architecture.ui.explore.item.comment.businessmodel.HttpState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTimestamp(@Nullable java.lang.String Timestamp) {
        this.mTimestamp = Timestamp;
        synchronized(this) {
            // Bit 0x1 gates only the createTime text, so a new timestamp does not recompute any
            // model-derived values.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }
    public void setVm(@Nullable com.dorritor.circle.architecture.ui.explore.item.comment.CommentLikeDelegate Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // No block in executeBindings tests bit 0x2. vm is read only when a click fires, so a
            // new delegate is used from the next click on.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    public void setData(@Nullable app.explore.comment.CommentItemBusinessModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x4 gates all model-derived work (mask 0x24) but not the listeners or the
            // timestamp text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setAvatarSize(@Nullable com.dorritor.circle.architecture.ui.explore.item.comment.businessmodel.AvatarSize AvatarSize) {
        // Marks no bit and requests no rebind; the bound avatar size comes from
        // data.getAvatarSize().
        this.mAvatarSize = AvatarSize;
    }
    public void setHttpState(@Nullable com.dorritor.circle.architecture.ui.explore.item.comment.businessmodel.HttpState HttpState) {
        this.mHttpState = HttpState;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A setter that runs during this pass
        // therefore marks a new bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String timestamp = mTimestamp;
        CommentLikeDelegate vm = mVm;
        CommentItemBusinessModel data = mData;
        java.lang.String dataMessage = null;
        long dataCreatedAt = 0;
        Author dataAuthor = null;
        int dataAvatarSize = 0;
        int dataHttpState = 0;
        java.lang.String dataLikeNum = null;
        boolean dataLikeFlag = false;
        java.lang.String dataAuthorAuthorImageUrl = null;
        java.lang.String dataAuthorAuthorUserName = null;
        java.lang.String contentTag = null;
        java.lang.String userNameText = null;
        boolean isSmallAvatar = false;
        boolean notSuccess = false;
        boolean isLoading = false;
        boolean notLoading = false;
        boolean isSuccess = false;
        boolean isError = false;
        float paddingStart = 0;
        int contentColor = 0;
        int backgroundColor = 0;

        // Runs for a new model or a full refresh. With null data, every model value keeps its
        // default (0, null, false), so the state and size checks compare 0 against the enum
        // values.
        if ((dirtyFlags & 0x24L) != 0) {
            int errorState = HttpState.ERROR.getState();
            int successState = HttpState.SUCCESS.getState();
            int smallAvatarSize = AvatarSize.SIZE_28.getSize();
            int loadingState = HttpState.LOADING.getState();

            if (data != null) {
                dataMessage = data.getMessage();
                dataCreatedAt = data.getCreatedAt();
                dataAuthor = data.getAuthor();
                dataAvatarSize = data.getAvatarSize();
                dataHttpState = data.getHttpState();
                dataLikeNum = data.getLikeCountText();
                dataLikeFlag = data.getLikeFlag();
            }
            java.lang.String dataCreatedAtText = "" + dataCreatedAt;

            // Example: if data.getHttpState() equals HttpState.LOADING.getState(), isLoading is
            // true and notLoading, isSuccess and isError are false. Below, posting and progressbar
            // then receive true and replyContainer becomes unclickable. The text also takes
            // text_tertiary and the background colorWhiteGray.
            isSmallAvatar = dataAvatarSize == smallAvatarSize;
            notSuccess = dataHttpState != successState;
            isLoading = dataHttpState == loadingState;
            notLoading = dataHttpState != loadingState;
            isSuccess = dataHttpState == successState;
            isError = dataHttpState == errorState;

            if ((dirtyFlags & 0x24L) != 0) {
                dirtyFlags |= isSmallAvatar ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0x24L) != 0) {
                dirtyFlags |= notSuccess ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x24L) != 0) {
                dirtyFlags |= isSuccess ? 0x200L : 0x100L;
            }

            if (dataAuthor != null) {
                dataAuthorAuthorImageUrl = dataAuthor.getProfileImageUrl();
                dataAuthorAuthorUserName = dataAuthor.getAuthorUserName();
            }

            contentTag = dataCreatedAtText + dataMessage;
            // A 28 size avatar (a top-level comment) gets the smaller start padding, so replies are indented more than
            // regular rows.
            paddingStart = replyContainer.getResources().getDimension(isSmallAvatar ? R.dimen.spacing_20 : R.dimen.spacing_60);
            contentColor = getColorFromResource(tvContent, notSuccess ? R.color.text_tertiary : R.color.primary);
            if (isSuccess) {
                backgroundColor = getColorFromResource(replyContainer, R.color.colorWhite);
            }
            else {
                backgroundColor = getColorFromResource(replyContainer, R.color.colorWhiteGray);
            }
            userNameText = "@" + dataAuthorAuthorUserName;
        }
        // Listeners are attached only on a full refresh. They read mVm and mData when clicked, so
        // a model change does not require reattaching them.
        if ((dirtyFlags & 0x20L) != 0) {
            this.comment.setOnClickListener(mCallback2);
            this.like.setOnClickListener(mCallback5);
            this.option.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // Each view gets one state flag for setVisibleForBinding. Success drives comment,
            // time, like and option, error drives error and hint, and loading drives posting and
            // progressbar.
            ViewBindingAdaptersKt.setVisibleForBinding(this.comment, isSuccess, null, null);
            ViewBindingAdaptersKt.setVisibleForBinding(this.createTime, isSuccess, null, null);
            ViewBindingAdaptersKt.setVisibleForBinding(this.error, isError, null, null);
            ViewBindingAdaptersKt.setVisibleForBinding(this.hint, isError, null, null);
            TextViewBindingAdapter.setText(this.like, dataLikeNum);
            this.like.setSelected(dataLikeFlag);
            ViewBindingAdaptersKt.setVisibleForBinding(this.like, isSuccess, null, null);
            ViewBindingAdaptersKt.setVisibleForBinding(this.option, isSuccess, null, null);
            ViewBindingAdaptersKt.setVisibleForBinding(this.posting, isLoading, null, null);
            ViewBindingAdaptersKt.setVisibleForBinding(this.progressbar, isLoading, null, null);
            ViewBindingAdapter.setBackground(this.replyContainer, Converters.convertColorToDrawable(backgroundColor));
            // The container stays clickable in every state except loading, while tvContent below
            // is clickable only on success.
            this.replyContainer.setClickable(notLoading);
            ViewBindingAdapter.setPaddingStart(this.replyContainer, paddingStart);
            this.tvContent.setClickable(isSuccess);
            this.tvContent.setTag(contentTag);
            this.tvContent.setTextColor(contentColor);
            // Mentions take the same colour as the text, so both switch to text_tertiary together
            // when the state is not success.
            this.tvContent.setMentionColor(contentColor);
            ViewBindingAdaptersKt.avatarSize(this.userAvatar, dataAvatarSize);
            ViewBindingAdaptersKt.avatarUrl(this.userAvatar, dataAuthorAuthorImageUrl,
                    AppCompatResources.getDrawable(this.userAvatar.getContext(), R.drawable.ic_default_avatar), false, false);
            // Avatar and user name get their listener with isSuccess as the clickable flag, so
            // they respond only in the success state.
            ViewBindingAdapter.setOnClick(this.userAvatar, mCallback3, isSuccess);
            TextViewBindingAdapter.setText(this.userName, userNameText);
            ViewBindingAdapter.setOnClick(this.userName, mCallback4, isSuccess);
        }
        // The timestamp text is rewritten on a timestamp change or a full refresh, independent of
        // the model.
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.createTime, timestamp);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // avatar click opens the author's profile
                CommentLikeDelegate vm = mVm;
                CommentItemBusinessModel data = mData;
                // Profile clicks require both the delegate and the model, since the author and the
                // state are read from the model.
                if (vm != null && data != null) {
                    vm.onOpenProfileClicked(data.getAuthor(), true, data.getHttpState());
                }
                break;
            }
            case 2: {
                // user name click opens the author's profile
                CommentLikeDelegate vm = mVm;
                CommentItemBusinessModel data = mData;
                if (vm != null && data != null) {
                    vm.onOpenProfileClicked(data.getAuthor(), true, data.getHttpState());
                }
                break;
            }
            case 3: {
                CommentLikeDelegate vm = mVm;
                CommentItemBusinessModel data = mData;
                // Only the delegate is checked, so the current model is passed as it is, even when
                // null.
                if (vm != null) {
                    vm.onStarClicked(data);
                }
                break;
            }
            case 4: {
                CommentLikeDelegate vm = mVm;
                CommentItemBusinessModel data = mData;
                if (vm != null) {
                    vm.onCommentClicked(data);
                }
                break;
            }
            case 5: {
                CommentLikeDelegate vm = mVm;
                CommentItemBusinessModel data = mData;
                if (vm != null) {
                    vm.onShowOptionClicked(data, callbackArg_0);
                }
                break;
            }
        }
    }
}
