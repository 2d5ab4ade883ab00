/*
 * Binds a user profile header. The setters for the profile model, view model and loading flag each
 * set a dirty bit and request a rebind, and executeBindings recomputes the follow button text and
 * state, the avatar, the badge and the handle text only for the masks that are set. The included
 * badge binding is a child: its changes, pending state, lifecycle owner and bindings all go
 * through this class. A click on the follow button comes back through a ClickHandler and calls the
 * view model's triggerReloadProfile when a view model is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fastretailing.renleria.R;
import com.dorritor.circle.architecture.ui.user.profile.info.UserProfileViewModel;
import com.dorritor.circle.architecture.ui.user.profile.info.businessmodel.UserInfoBusinessModel;

import adapters.TextAdapter;
import app.support.BindingAdapters;
import callback.ClickHandler;
import androidx.core.content.ContextCompat;
import com.dorritor.circle.databinding.ComponentBadgeBinding;

public class FragmentUserProfileInfoBindingImpl extends UserProfileBinding4 implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots; the component_badge include sits inside slot 2 and its binding fills slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(2,
            new String[] {"component_badge"},
            new int[] {5},
            new int[] {R.layout.component_badge});
        // There is no id map, so every bound view is found through its tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public FragmentUserProfileInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentUserProfileInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots: container 0, avatar 1, inner layout 2, nameView 3, followButton 4, badge binding
        // 5. The one local field is the badge, as local field id 0.
        super(bindingComponent, root, 1
            , (Button) bindings[4]
            , (ImageView) bindings[1]
            , (ComponentBadgeBinding) bindings[5]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[0]
            );
        this.followButton.setTag(null);
        this.avatar.setTag(null);
        // This is the inner layout in slot 2; the root passed to the parent is the container in
        // slot 0.
        this.mRootLayout = (ConstraintLayout) bindings[2];
        this.mRootLayout.setTag(null);
        // Registers the badge so that its changes arrive in onFieldChange with local field id 0.
        setContainedBinding(this.badge);
        this.nameView.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        // The ClickHandler with source id 1 exists before this call, so the first full rebind
        // attaches it to the follow button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit; the badge is invalidated alongside it.
                mDirtyFlags = 0x10L;
        }
        badge.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A badge with pending work counts as pending work here.
        if (badge.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setProfileInfo(@Nullable UserInfoBusinessModel ProfileInfo) {
        this.mProfileInfo = ProfileInfo;
        synchronized(this) {
            // Bit 0x2 marks the profile model as changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable UserProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in none of executeBindings' masks; the view model is only read on click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }
    @Override
    public void setLoading(@Nullable Boolean Loading) {
        this.mIsLoading = Loading;
        synchronized(this) {
            // Bit 0x8 marks the loading flag as changed.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeComponentBadge((ComponentBadgeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeComponentBadge(ComponentBadgeBinding ComponentBadge, int fieldId) {
        // Only field id 0 from the badge sets bit 0x1. The badge's own bindings run at the end of
        // every pass regardless.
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
        UserInfoBusinessModel profileInfo = mProfileInfo;
        Boolean isLoading = mIsLoading;
        String text = null;
        String nickName;
        String badgeUrl;
        String handleText;
        String imageUrl;
        boolean isFollow;

        // Mask 0x1a covers profileInfo 0x2, loading 0x8 and full rebind 0x10. After only
        // setLoading the flags are 0x8, so profileInfoFlags = 0x8 & 0x12 = 0. The model fields
        // then fall back to null and false, the handle text is recomputed, the 0x12 block below is
        // skipped, and only nameView is updated.
        if ((dirtyFlags & 0x1aL) != 0) {
            long profileInfoFlags = dirtyFlags & 0x12L;
            String followButtonText;
            if (profileInfoFlags != 0) {
                if (profileInfo != null) {
                    nickName = profileInfo.getNickName();
                    badgeUrl = profileInfo.getBadgeUrl();
                    imageUrl = profileInfo.getUserProfileImageUrl();
                    isFollow = profileInfo.isFollow();
                } else {
                    isFollow = false;
                    nickName = null;
                    badgeUrl = null;
                    imageUrl = null;
                }
                if (profileInfoFlags != 0) {
                    dirtyFlags |= isFollow ? 0x40L : 0x20L;
                }
                // The label comes from the follow button's own resources, using the following
                // string when isFollow is true and the follow string otherwise.
                followButtonText = ((isFollow) ? (followButton.getResources().getString(R.string.shared_user_buttonFollowing)) : (followButton.getResources().getString(R.string.shared_user_buttonFollow)));
            } else {
                isFollow = false;
                followButtonText = null;
                nickName = null;
                badgeUrl = null;
                imageUrl = null;
            }
            // A null loading flag unboxes to false before it is passed to getHandleText.
            boolean androidxDatabindingViewDataBindingSafeUnboxIsLoading = ViewDataBinding.safeUnbox(isLoading);
            // With no profile model the handle text stays null, and nameView is given null.
            if (profileInfo != null) {
                text = profileInfo.getHandleText(androidxDatabindingViewDataBindingSafeUnboxIsLoading);
            }
            // text first holds the handle text and is then reused for the follow button label,
            // which is what the 0x12 block reads.
            handleText = text;
            text = followButtonText;
        } else {
            isFollow = false;
            imageUrl = null;
            handleText = null;
            nickName = null;
            badgeUrl = null;
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Runs only when the profile model changed or on a full rebind; otherwise the follow
            // button, avatar and badge keep their values.
            TextAdapter.setText(this.followButton, text);
            BindingAdapters.setSelectedState(this.followButton, isFollow);
            // The avatar falls back to the ic_default_avatar drawable, taken from the avatar's own
            // context.
            BindingAdapters.loadImage(this.avatar, imageUrl, ContextCompat.getDrawable(this.avatar.getContext(), R.drawable.ic_default_avatar), false, false);
            this.badge.setBadgeUrl(badgeUrl);
            this.badge.setNickName(nickName);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The listener never changes, so it is attached only on a full rebind.
            this.followButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextAdapter.setText(this.nameView, handleText);
        }
        // The badge's pending bindings run on every pass, after this binding's own.
        executeBindingsOn(badge);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The view model is read at click time; without one, the click does nothing.
        UserProfileViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.triggerReloadProfile();
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the badge observes the same lifecycle as this binding.
        badge.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag: 0x1 badge, 0x2 profileInfo, 0x4 viewModel, 0x8 loading, 0x10 everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
