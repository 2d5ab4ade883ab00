/*
 * Binds a blocked user's avatar, "@"-prefixed user name and badge into a profile row that embeds
 * an included badge layout. The constructor maps six view slots, registers the badge as a child
 * binding and calls invalidateAll, which schedules the first executeBindings. Every path shares
 * the dirtyFlags bitmask: setBlockedUser and invalidateAll set bits under the object lock,
 * hasPendingBindings reads them, and executeBindings takes and clears them before writing views.
 * Changes in the badge reach this object through onFieldChange.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;
import com.github.siyamed.shapeimageview.RoundedImageView;

import androidx.core.content.ContextCompat;
import app.databinding.adapters.TextBindingAdapter;
import com.dorritor.circle.architecture.data.entities.User;
import app.support.BindingAdapters;

public class BlockUserBinding extends AbstractProfileBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;

    /**
     * Bit 0x1 marks a badge change, 0x2 a new blocked user and 0x4 a full invalidation; the
     * starting -1 is replaced by invalidateAll during construction.
     */
    private long dirtyFlags = -1;
    @Nullable
    private User blockedUser;
    public BlockUserBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
                includedLayouts, viewIds));
    }

    static {
        // Six slots: index 0 is the root layout, which holds the component_badge include at slot
        // 3; slots 1 and 2 are the avatar and user name, found through their binding tags.
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(0, new String[] {"component_badge"},
                new int[] {3}, new int[] {R.layout.component_badge});
        // Views without binding expressions are located by id: the avatar container goes to slot 4
        // and the action button to slot 5.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.block_user_avatar_container, 4);
        viewIds.put(R.id.block_user_action, 5);
    }

    /**
     * Only fieldId 0 counts as a change; it sets bit 0x1, which lies outside the 0x6 mask used by
     * executeBindings, so it marks the binding as pending without rewriting this row's views.
     */
    private boolean onComponentChanged(SuggestBindingBase Component, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included badge also counts, so anyone waiting on this binding waits
        // for both.
        if (badge.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping earlier bits; 0x4 alone suffices because it falls
            // inside the 0x6 mask.
            dirtyFlags = 0x4L;
        }
        badge.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onComponentChanged((SuggestBindingBase) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter called while views are being written
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String blockedUserUserName = null;
        String blockedUserNickname = null;
        String stringAtUserBlockedUserUserName = null;
        String blockedUserBadgeUrl = null;
        String blockedUserUserProfileImageUrl = null;
        User blockedUser = this.blockedUser;

        // Runs after invalidateAll (0x4) or setBlockedUser (0x2); for flags 0x2, 0x2 & 0x6 = 0x2,
        // so the user is read. A user named ana yields "@ana"; with a null user the four read
        // values stay null.
        if ((dirtyFlags & 0x6L) != 0) {

                if (blockedUser != null) {
                    // read blockedUser.userName
                    blockedUserUserName = blockedUser.getUserName();
                    // read blockedUser.nickname
                    blockedUserNickname = blockedUser.getNickname();
                    // read blockedUser.badgeUrl
                    blockedUserBadgeUrl = blockedUser.getBadgeUrl();
                    // read blockedUser.userProfileImageUrl
                    blockedUserUserProfileImageUrl = blockedUser.getUserProfileImageUrl();
                }


                // read ("@") + (blockedUser.userName)
                stringAtUserBlockedUserUserName = ("@") + (blockedUserUserName);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            BindingAdapters.loadImage(this.avatar, blockedUserUserProfileImageUrl,
                    ContextCompat.getDrawable(this.avatar.getContext(), R.drawable.ic_default_avatar), false, false);
            TextBindingAdapter.setText(this.userName, stringAtUserBlockedUserUserName);
            // The badge URL and nickname go to the included badge's keyword and hint rather than
            // to views in this layout.
            this.badge.setKeyword(blockedUserBadgeUrl);
            this.badge.setHint(blockedUserNickname);
        }
        // Runs the included badge's pending bindings on every pass, even when no bit in 0x6 was
        // set.
        ViewDataBinding.executeBindingsOn(badge);
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Variable id 145 is the same id setBlockedUser reports through notifyPropertyChanged;
            // any other id returns false so the caller knows the variable does not belong to this
            // layout.
            case 145 :
                setBlockedUser((User) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores the user, sets bit 0x2 and requests a rebind; the views change only when
     * executeBindings runs later, not within this call.
     */
    public void setBlockedUser(@Nullable User BlockedUser) {
        this.blockedUser = BlockedUser;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }

    private BlockUserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (Button) bindings[5]
            , (RoundedImageView) bindings[1]
            , (RelativeLayout) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (com.dorritor.circle.databinding.ComponentBadgeBinding) bindings[3]
        );
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.avatar.setTag(null);
        this.contentLayout.setTag(null);
        this.userName.setTag(null);
        setContainedBinding(this.badge);
        setRootTag(root);
        // Invalidation comes last so the first bind sees every view field already assigned.
        invalidateAll();
    }

}
