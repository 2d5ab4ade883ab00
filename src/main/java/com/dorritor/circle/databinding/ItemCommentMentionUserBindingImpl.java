/*
 * Fills a mention-user row from a User and sends row clicks to SuggestUserDelegate.selectUser. The
 * dirty bits are 0x1 for a badge-binding change, 0x2 for the user, 0x4 for the view model and 0x8
 * for a full invalidate. When 0x2 or 0x8 is set, executeBindings reads four user strings and
 * writes them to the avatar, the included badge binding and the "@name" text. It attaches the
 * click listener on 0x8 and then runs the badge binding's own pending work. invalidateAll,
 * hasPendingBindings and setLifecycleOwner are all passed on to the badge binding, so parent and
 * child stay in step.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dorritor.circle.R;
import com.dorritor.circle.generated.callback.OnClickListener;

public class ItemCommentMentionUserBindingImpl extends ItemCommentMentionUserBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The array has four slots; the root, slot 0, includes component_badge, whose binding is
        // stored in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0
                , new String[]{"component_badge"}
                , new int[]{3}
                , new int[]{R.layout.component_badge});
        sViewsWithIds = null;
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.view.View.OnClickListener mCallback110;

    public ItemCommentMentionUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, avatar at 1, user name at 2, badge binding at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemCommentMentionUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the badge binding is watched as field 0, which is what onFieldChange
        // switches on.
        super(bindingComponent, root, 1
                , (ImageView) bindings[1]
                , (com.dorritor.circle.databinding.ComponentBadgeBinding) bindings[3]
                , (TextView) bindings[2]
        );
        this.ivCommentMentionUserAvatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the badge binding as a child of this binding.
        setContainedBinding(this.tvCommentMentionUserNickname);
        this.tvCommentMentionUserUserName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback110 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x8; that bit is part of the 0xa mask, so a full invalidate
            // re-reads the user and also attaches the listener.
            mDirtyFlags = 0x8L;
        }
        // The badge binding is invalidated too, so its content is redrawn in the same way.
        tvCommentMentionUserNickname.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the badge binding also counts as pending here.
        if (tvCommentMentionUserNickname.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (142 == variableId) {
            setUser((com.dorritor.circle.data.model.User) variable);
        } else if (151 == variableId) {
            setViewModel((com.dorritor.circle.architecture.widget.postcomment.SuggestUserDelegate) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUser(@Nullable com.dorritor.circle.data.model.User User) {
        this.mUser = User;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.dorritor.circle.architecture.widget.postcomment.SuggestUserDelegate ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the badge binding can observe lifecycle-aware data too.
        tvCommentMentionUserNickname.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTvCommentMentionUserNickname((com.dorritor.circle.databinding.ComponentBadgeBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 on the badge binding sets bit 0x1 and reports a change. No branch tests 0x1, but
     * the triggered pass still ends with executeBindingsOn for the badge.
     */
    private boolean onChangeTvCommentMentionUserNickname(com.dorritor.circle.databinding.ComponentBadgeBinding TvCommentMentionUserNickname, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorritor.circle.data.model.User user = mUser;
        com.dorritor.circle.architecture.widget.postcomment.SuggestUserDelegate viewModel = mViewModel;
        java.lang.String userUserName = null;
        java.lang.String userBadgeUrl = null;
        java.lang.String userNickname = null;
        java.lang.String userAvatarUrl = null;
        java.lang.String atUserUserName = null;

        // 0xa is 0x2 (user) or 0x8 (invalidateAll); a change to the view model alone (0x4) leaves
        // the row's text untouched.
        if ((dirtyFlags & 0xaL) != 0) {



                // A null user leaves all four strings null.
                if (user != null) {
                    // read user.userName
                    userUserName = user.getUserName();
                    // read user.badgeUrl
                    userBadgeUrl = user.getBadgeUrl();
                    // read user.nickname
                    userNickname = user.getNickname();
                    // read user.userProfileImageUrl
                    userAvatarUrl = user.getUserProfileImageUrl();
                }


                // Example: userName "dev" gives "@dev"; Java string concatenation turns a null
                // name into "@null".
                atUserUserName = ("@") + (userUserName);
        }
        // Same mask as above, so the values read there are applied together in one step.
        if ((dirtyFlags & 0xaL) != 0) {

            // ic_default_avatar is passed as the fallback drawable; the two false flags are passed
            // through as they are.
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.avatarUrl(this.ivCommentMentionUserAvatar, userAvatarUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivCommentMentionUserAvatar.getContext(), R.drawable.ic_default_avatar), false, false);
            this.tvCommentMentionUserNickname.setBadgeUrl(userBadgeUrl);
            this.tvCommentMentionUserNickname.setNickName(userNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommentMentionUserUserName, atUserUserName);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback110);
        }
        // Runs after the badge url and nickname are set, so the badge shows them in this same
        // pass.
        executeBindingsOn(tvCommentMentionUserNickname);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dorritor.circle.data.model.User user = mUser;
        com.dorritor.circle.architecture.widget.postcomment.SuggestUserDelegate viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // A null delegate ignores the click; the user, possibly null, is read at click time.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.selectUser(user);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
