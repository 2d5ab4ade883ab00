/*
 * Binds one follower row from a FollowerBusinessModel (avatar, name line, follow button,
 * outfit-count line and the included badge layout) and forwards row and follow-button clicks to a
 * FollowViewModel. Setters mark bits in mDirtyFlags and request a rebind. executeBindings
 * snapshots and clears those bits, derives every shown value from the user in one pass, writes the
 * views, then runs the badge binding. Bits from 0x10 upward exist only in the local copy and
 * record which branch a pass took.
 */
package app.databinding;

import android.view.View;
import android.util.SparseIntArray;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;
import com.dorritor.circle.architecture.ui.user.profile.info.followers.FollowViewModel;

import follower.FollowerBusinessModel;
import callback.ClickHandler;
import app.support.BindingAdapters;
import adapters.TextBindingAdapter;
import androidx.core.content.ContextCompat;

public class FollowItemBinding extends FollowBinding implements ClickHandler.Listener {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Declares that the root (slot 0) includes the component_badge layout at slot 5, within
        // the same six slots that mapBindings uses. With no id-only views, slots 1 to 4 are
        // located by their binding tags.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0
            , new String[] {"component_badge"}
            , new int[] {5}
            , new int[] {R.layout.component_badge});
        sViewsWithIds = null;
    }
    // views
    private final ConstraintLayout mRootLayout;
    /**
     * Each listener carries the source id that _internalCallbackOnClick switches on. Id 2 is
     * attached to the follow button and id 1 to the root row, both in executeBindings.
     */
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags = -1L;

    public FollowItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FollowItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves local field id 0 for the included badge binding, the
        // one case onFieldChange handles.
        super(bindingComponent, root, 1
            , (Button) bindings[4]
            , (ImageView) bindings[1]
            , (SuggestBindingBase) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.followButton.setTag(null);
        this.avatarImage.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Makes userCell part of this binding, so the badge binding's rebind requests are routed
        // through this one.
        setContainedBinding(userCell);
        this.followerCountText.setTag(null);
        this.followingCountText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 2);
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 marks a full rebind. It belongs to the 0xa mask that recomputes all
                // user-derived values, and it is also the only bit that attaches the click
                // listeners. The badge binding is invalidated too, so it rebinds along with this
                // one.
                mDirtyFlags = 0x8L;
        }
        userCell.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included badge binding counts as pending for this one.
        if (userCell.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedLayout((SuggestBindingBase) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedLayout(SuggestBindingBase IncludedLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Field id 0 is the badge binding's whole-object change. Returning true lets
                    // the base class request a rebind.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                FollowViewModel viewModel = mViewModel;
                FollowerBusinessModel user = mUser;
                // A null viewModel drops the click; a null user is passed on as is.
                if (viewModel != null) {
                    viewModel.onItemClick(user);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                FollowViewModel viewModel = mViewModel;
                FollowerBusinessModel user = mUser;
                if (viewModel != null) {
                    viewModel.onFollowClick(user);
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter called during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FollowerBusinessModel user = mUser;
        // 0xa is the user bit 0x2 plus the full-rebind bit 0x8. A change of viewModel alone (0x4)
        // writes nothing to this row's views, because the view model is read only by the click
        // callbacks.
        long userDirty = dirtyFlags & 0xaL;
        String userBadgeLabel;
        String userName;
        Integer userOotdCount;
        boolean userIsFollow;
        String userNameText;
        String followButtonText;
        boolean userOotdsEmpty;
        String userAvatarUrl;
        String userBadge;
        boolean userIsSelf;
        if (userDirty != 0) {
            Boolean userFollow;
            if (user != null) {
                userBadgeLabel = user.getBadgeLabel();
                userFollow = user.isFollow();
                userName = user.getUserName();
                userAvatarUrl = user.getAvatarUrl();
                userBadge = user.getBadge();
                userIsSelf = user.isSelf();
                userOotdCount = user.getOotdCount();
            } else {
                userBadgeLabel = null;
                userFollow = null;
                userName = null;
                userAvatarUrl = null;
                userBadge = null;
                userIsSelf = false;
                userOotdCount = null;
            }
            // safeUnbox turns a null follow flag into false and a null count into 0. A missing
            // user therefore gets the not-following label and counts as having no outfits.
            userIsFollow = ViewDataBinding.safeUnbox(userFollow);
            userNameText = followingCountText.getResources().getString(R.string.userExploreFragmentItemTvUserName, userName);
            int userOotdCountValue = ViewDataBinding.safeUnbox(userOotdCount);
            if (userDirty != 0) {
                dirtyFlags |= userIsFollow ? 0x20L : 0x10L;
            }
            followButtonText = followButton.getResources()
                    .getString(userIsFollow ? R.string.shared_user_buttonFollowing : R.string.shared_user_buttonFollow);
            if (userOotdCountValue == 0) {
                userOotdsEmpty = true;
            } else {
                userOotdsEmpty = false;
            }
            // A count of 0 (including a null count) picks 0x200; any other count picks 0x100, the
            // only bit under which the count text is built below. For example, a count of 3 sets
            // 0x100 and a count of 0 sets 0x200.
            if ((dirtyFlags & 0xaL) != 0) {
                if (userOotdsEmpty) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        } else {
            userNameText = null;
            userOotdsEmpty = false;
            followButtonText = null;
            userAvatarUrl = null;
            userBadge = null;
            userIsSelf = false;
            userBadgeLabel = null;
            userIsFollow = false;
            userName = null;
            userOotdCount = null;
        }
        long ootdCountDirty = dirtyFlags & 0x100L;
        boolean userNameNotNull;
        String ootdCountText;
        // 0x100 is set above only for a non-zero unboxed count, so userOotdCount is not null when
        // intValue runs. The count chooses the plural form, and getOotdCountText supplies the
        // format argument.
        if (ootdCountDirty != 0) {
            String userOotdCountText;
            if (user != null) {
                userName = user.getUserName();
                userOotdCountText = user.getOotdCountText();
            } else {
                userOotdCountText = null;
            }
            userNameNotNull = userName != null;
            ootdCountText = followerCountText.getResources()
                    .getQuantityString(R.plurals.shared_outfit_postcount, userOotdCount.intValue(), userOotdCountText);
            if (ootdCountDirty != 0) {
                if (userNameNotNull) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        } else {
            ootdCountText = null;
            userNameNotNull = false;
        }
        boolean showSeparator;
        // Under 0x80 (a non-null name), the separator shows unless the name is empty. For example,
        // a name of abc gives true and an empty name gives false.
        if ((dirtyFlags & 0x80L) != 0) {
            showSeparator = !(userName != null ? userName.isEmpty() : false);
        } else {
            showSeparator = false;
        }
        long separatorDirty = dirtyFlags & 0x100L;
        String ootdCountWithSeparator;
        if (separatorDirty != 0) {
            if (!userNameNotNull) {
                showSeparator = false;
            }
            if (separatorDirty != 0) {
                dirtyFlags |= showSeparator ? 0x800L : 0x400L;
            }
            // the separator only appears when a user name is shown as well
            ootdCountWithSeparator = (showSeparator ? "  |  " : "") + ootdCountText;
        } else {
            ootdCountWithSeparator = null;
        }
        long bindDirty = dirtyFlags & 0xaL;
        // Null when user values were not recomputed, an empty string for a zero count, and
        // otherwise the count text with its optional separator.
        String ootdCountDisplay = bindDirty != 0 ? userOotdsEmpty ? "" : ootdCountWithSeparator : null;
        // All row views are written together, and only when the user bit or a full rebind is
        // pending, so they reflect one snapshot of the user.
        if (bindDirty != 0) {
            TextBindingAdapter.setText(followButton, followButtonText);
            BindingAdapters.setGone(followButton, userIsSelf);
            BindingAdapters.setSelectedState(followButton, userIsFollow);
            ImageView avatar = avatarImage;
            BindingAdapters.loadImage(avatar, userAvatarUrl, ContextCompat.getDrawable(avatar.getContext(), R.drawable.ic_default_avatar), false, false);
            // Badge values are pushed into the included binding, which applies them when
            // executeBindingsOn runs it below.
            userCell.setBadge(userBadge);
            userCell.setBadgeLabel(userBadgeLabel);
            TextBindingAdapter.setText(followerCountText, ootdCountDisplay);
            BindingAdapters.setGone(followerCountText, userOotdsEmpty);
            TextBindingAdapter.setText(followingCountText, userNameText);
        }
        // Listeners never change, so they are attached only on a full rebind, which the
        // constructor triggers through invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
            followButton.setOnClickListener(mCallback2);
            mRootLayout.setOnClickListener(mCallback1);
        }
        // Runs the badge binding after its inputs were set above, so it binds this pass's badge
        // values.
        ViewDataBinding.executeBindingsOn(userCell);
    }
    @Override
    public void setUser(FollowerBusinessModel User) {
        // Stores the user, marks bit 0x2, notifies property id 29 and schedules a rebind. The
        // views change only when that rebind runs.
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setViewModel(FollowViewModel ViewModel) {
        // Bit 0x4 makes hasPendingBindings true but produces no view writes, because the view
        // model is used only on clicks.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): userCell
        flag 1 (0x2L): user
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
