/*
 * Binds a user card made of an avatar, an information text and an included badge layout, driven by
 * a User and a view model. Setters raise bit 0x2 for the user and 0x4 for the view model.
 * invalidateAll raises 0x8 and also invalidates the badge binding, and a change reported by the
 * badge binding raises 0x1. executeBindings fills the avatar, text and badge from the user and
 * attaches the root click listener on a full pass. It then always runs the badge binding's own
 * pass. Clicks come back through ClickHandler to _internalCallbackOnClick, which forwards the
 * current user to the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import callback.ClickHandler;
import androidx.core.content.ContextCompat;
import app.support.BindingAdapters;

import com.fastretailing.renleria.R;
import com.dorritor.circle.architecture.ui.explore.ExploreGalroLioViewModel;
import com.dorritor.circle.ui.explore.detail.businessmodel.User;

public class UserCardBinding extends ExploreUserBinding
    implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The root (index 0) includes component_badge, whose binding goes into slot 3. Slots 1 and
        // 2 hold the avatar and the text view, for four slots in all.
        sIncludes.setIncludes(0, new String[] {"component_badge"}, new int[] {3}, new int[] {R.layout.component_badge});
        sViewsWithIds = null;
    }
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener clickCallback;

    public UserCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private UserCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 lets the parent observe one object, the badge binding, as local
        // field 0.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (ComponentBadgeBinding) bindings[3]
            );
        this.avatar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        // Links the badge binding to this one so that its rebind requests are handled through this
        // binding.
        setContainedBinding(this.userInfo);
        setRootTag(root);
        clickCallback = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the badge binding also counts as pending here.
        if (userInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L;
        }
        // The badge binding is reset along with this one so a full pass redraws both.
        userInfo.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the badge binding; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onUserInfoChanged((ComponentBadgeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onUserInfoChanged(ComponentBadgeBinding UserInfo, int fieldId) {
        switch (fieldId) {
            // 0 stands for a change of all properties
            case 0: {
                synchronized(this) {
                        // Bit 0x1 is not tested in executeBindings. It keeps hasPendingBindings
                        // true until the next pass, which always runs the badge pass at its end.
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        ExploreGalroLioViewModel viewModel = this.viewModel;
        User user = this.user;
        if (viewModel != null) {
            viewModel.onUserClicked(user);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        User user = this.user;
        // 0xa means a user change or a full pass. A view-model change alone updates nothing but
        // the badge pass.
        long userDirty = 0xaL & dirtyFlags;
        String userNickName;
        String userAvatar;
        String userBadgeUrl;
        String userInformation;
        boolean userInformationNotEmpty;

        if (userDirty != 0) {
            if (user != null) {
                userNickName = user.getNickName();
                userAvatar = user.getAvatar();
                userBadgeUrl = user.getBadgeUrl();
                // information needs a Context, which is taken from the root view.
                userInformation = user.information(getRoot().getContext());
            } else {
                userInformation = null;
                userNickName = null;
                userAvatar = null;
                userBadgeUrl = null;
            }
            // Only an empty string hides the text. A null information, for example when user is
            // null, gives true, so the text view stays visible.
            userInformationNotEmpty = !(userInformation != null ? userInformation.isEmpty() : false);
        } else {
            userInformationNotEmpty = false;
            userInformation = null;
            userNickName = null;
            userAvatar = null;
            userBadgeUrl = null;
        }
        if (userDirty != 0) {
            ImageView avatar = this.avatar;
            BindingAdapters.loadCircleImage(avatar, userAvatar,
                    ContextCompat.getDrawable(avatar.getContext(), R.drawable.ic_default_avatar), false, false);
            TextBindingAdapter.setText(this.nameText, userInformation);
            BindingAdapters.setVisible(this.nameText, userInformationNotEmpty, null, null);
            // Badge values go to the badge binding's setters. The executeBindingsOn call below
            // runs its pass within this same call.
            this.userInfo.setBadgeUrl(userBadgeUrl);
            this.userInfo.setNickName(userNickName);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.rootLayout.setOnClickListener(clickCallback);
        }
        // Runs on every pass, whichever bits were raised.
        executeBindingsOn(userInfo);
    }
    @Override
    public void setUser(User User) {
        this.user = User;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }
    @Override
    public void setViewModel(ExploreGalroLioViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }
}
