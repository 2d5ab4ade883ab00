/*
 * Binds a list row showing another user: an avatar, two text views, a follow button and an
 * included badge layout. Setting the business model sets bit 0x8 and schedules a rebind.
 * executeBindings reads every value from the model once, then pushes texts, visibility, follow
 * state and the avatar image to the views and forwards two strings to the badge binding. Clicks on
 * the button and on the row go through two ClickHandler instances back into
 * _internalCallbackOnClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;
import com.dorritor.circle.ui.explore.detail.likes.businessmodel.LikesBusinessModel;

import callback.ClickHandler;
import app.support.ImageBindingAdapter;
import app.adapter.TextBindingAdapter;
import androidx.core.content.ContextCompat;
import outfit.likes.LikesViewModel;

public class LikesUserBinding extends LikesItemBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots in all: the layout at index 0 includes component_badge, and that layout's
        // binding goes into slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0
            , new String[] {"component_badge"}
            , new int[] {5}
            , new int[] {R.layout.component_badge});
        sViewsWithIds = null;
    }
    // views
    private final ConstraintLayout rootLayout;
    // listeners
    private final View.OnClickListener mClickListener1;
    private final View.OnClickListener mClickListener2;

    public LikesUserBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LikesUserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observed local field; onFieldChange treats id 0 as the included badge
        // binding.
        super(bindingComponent, root, 1
            , (Button) bindings[4]
            , (ImageView) bindings[1]
            , (SuggestBindingBase) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.likeButton.setTag(null);
        this.thumbnail.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Marks likesCount as contained in this binding, so its rebind requests are forwarded
        // here.
        setContainedBinding(likesCount);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener1 = new ClickHandler(this, 2);
        mClickListener2 = new ClickHandler(this, 1);
        invalidateAll();
    }
    /**
     * Bits: 0x1 means the badge binding changed, 0x2 the view model was set, 0x8 the business
     * model was set, and 0x10 means full invalidation.
     */
    private long mDirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The badge binding counts as pending too, so the row is reported settled only when both
        // bindings are.
        if (likesCount.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone satisfies the 0x18 mask in executeBindings, so a full invalidation also
            // rebinds every model value and re-attaches the listeners.
            mDirtyFlags = 0x10L;
        }
        likesCount.invalidateAll();
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SuggestBindingBase) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(SuggestBindingBase ViewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 0x1; every other property id of the badge binding is
            // ignored.
            case 0: {
                synchronized(this) {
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
            // Snapshot and reset under the lock: a setter that runs during the pass sets fresh
            // bits and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LikesBusinessModel businessModel = this.mBusinessModel;
        Boolean businessModelFollowing = null;
        String followButtonText = null;
        String businessModelNickName = null;
        String businessModelAvatar = null;
        String businessModelBadgeUrl = null;
        boolean safeUnboxFollowingState = false;
        boolean safeUnboxOwner = false;
        String userNameText = null;
        boolean outfitsEmpty = false;

        // Runs when the model was set (0x8) or everything was invalidated (0x10). With a null
        // model every value stays null, so safeUnbox yields false and 0: the button gets the
        // follow label and outfitsEmpty becomes true.
        if ((dirtyFlags & 0x18L) != 0) {
            Boolean businessModelFollowingState = null;
            Boolean businessModelOwner = null;
            String businessModelUserName = null;
            Integer businessModelOutfits = null;

            if (businessModel != null) {
                businessModelFollowing = businessModel.isFollowing();
                businessModelFollowingState = businessModel.isFollowing();
                businessModelOwner = businessModel.isOwner();
                businessModelNickName = businessModel.getNickName();
                businessModelAvatar = businessModel.getAvatar();
                businessModelBadgeUrl = businessModel.getBadgeUrl();
                businessModelUserName = businessModel.getUserName();
                businessModelOutfits = businessModel.getOutfits();
            }

            boolean safeUnboxFollowing = ViewDataBinding.safeUnbox(businessModelFollowing);
            safeUnboxFollowingState = ViewDataBinding.safeUnbox(businessModelFollowingState);
            safeUnboxOwner = ViewDataBinding.safeUnbox(businessModelOwner);
            userNameText = subtitleView.getResources().getString(R.string.userExploreFragmentItemTvUserName, businessModelUserName);
            // Example: a model reporting 3 outfits gives outfitListCount 3 and outfitsEmpty false,
            // while a null count unboxes to 0 and gives true.
            int outfitListCount = ViewDataBinding.safeUnbox(businessModelOutfits);
            if((dirtyFlags & 0x18L) != 0) {
                if(safeUnboxFollowing) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // isFollowing true selects the following label; false or null selects the follow
            // label.
            followButtonText = likeButton.getResources().getString(safeUnboxFollowing ? R.string.shared_user_buttonFollowing : R.string.shared_user_buttonFollow);
            outfitsEmpty = (outfitListCount) == (0);
        }
        // Listeners are set on each full invalidation, including the one the constructor triggers.
        if ((dirtyFlags & 0x10L) != 0) {
            this.likeButton.setOnClickListener(mClickListener1);
            this.rootLayout.setOnClickListener(mClickListener2);
        }
        if ((dirtyFlags & 0x18L) != 0) {
                TextBindingAdapter.setText(this.likeButton, followButtonText);
                ImageBindingAdapter.setGone(this.likeButton, safeUnboxOwner);
                ImageBindingAdapter.setFollowState(this.likeButton, safeUnboxFollowingState);
                ImageBindingAdapter.loadImage(this.thumbnail, businessModelAvatar, ContextCompat.getDrawable(this.thumbnail.getContext(), R.drawable.ic_default_avatar), false, false);
            this.likesCount.setKeyword(businessModelBadgeUrl);
            this.likesCount.setHint(businessModelNickName);
                ImageBindingAdapter.setGone(this.titleView, outfitsEmpty);
                TextBindingAdapter.setText(this.subtitleView, userNameText);
        }
        // Runs on every pass, even when no local bit is set, so pending changes in the badge
        // binding are applied now.
        ViewDataBinding.executeBindingsOn(this.likesCount);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // Both values are read at click time, so a click uses whatever was set most
                // recently. With no view model the click is ignored, but a null business model is
                // still passed on.
                LikesViewModel viewModel = mViewModel;
                LikesBusinessModel businessModel = mBusinessModel;
                if (viewModel != null) {
                    viewModel.onLikeClicked(businessModel);
                }
                break;
            }
            case 1: {
                LikesViewModel viewModel = mViewModel;
                LikesBusinessModel businessModel = mBusinessModel;
                if (viewModel != null) {
                    viewModel.onLikeSelected(businessModel);
                }
                break;
            }
        }
    }
    @Override
    public void setBusinessModel(LikesBusinessModel BusinessModel) {
        this.mBusinessModel = BusinessModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }
    @Override
    public void setViewModel(LikesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // executeBindings never tests bit 0x2, so the view model matters only when a click
            // arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }
}
