/*
 * Fills one row of search suggestions from a user model and routes clicks on the row to a view
 * model. The model supplies the avatar, the @-handle, the ranking text and its colour, whether the
 * outfit count is visible, and the badge URL, nickname and end margins of an included badge
 * layout. Each setter sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits under the lock, then writes only the views that the set bits reach. The
 * nested badge binding is invalidated, observed and executed together with this one, so its own
 * changes also schedule a pass here.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.lifecycle.LifecycleOwner;

import com.dorritor.circle.R;

/**
 * Also acts as the click-callback listener, so one row-level listener can report back by source
 * id.
 */
public class ItemSearchTrendingUserBindingImpl extends ItemSearchTrendingUserBinding implements com.dorritor.circle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are seven binding slots. The included component_badge layout goes under root index
        // 0 into slot 5, and the view with id trendingState goes into slot 6. The constructor
        // casts slots 0 to 4 to the root and the bound text and image views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"component_badge"},
            new int[] {5},
            new int[] {R.layout.component_badge});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.trendingState, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * A single listener with source id 1. The full pass attaches it to the root, and it calls back
     * into _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback77;

    public ItemSearchTrendingUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemSearchTrendingUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the observed badge binding, which onFieldChange receives
        // as local field 0. The slot indexes passed here must line up with the order of the super
        // constructor's parameters.
        super(bindingComponent, root, 1
            , (com.dorritor.circle.databinding.ComponentBadgeBinding) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the badge binding as contained, so its changes arrive through onFieldChange.
        setContainedBinding(this.nickName);
        this.trendingNum.setTag(null);
        this.tvOutfits.setTag(null);
        this.userImage.setTag(null);
        this.usrName.setTag(null);
        setRootTag(root);
        // Must be assigned before invalidateAll schedules the first pass, because that pass
        // attaches it to the root.
        mCallback77 = new com.dorritor.circle.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. 0x8 alone still matches the 0xa user mask and
                // the listener check, so one full pass redraws every view.
                mDirtyFlags = 0x8L;
        }
        // The badge binding keeps its own flags, so it has to be invalidated separately.
        nickName.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the badge binding also counts as pending for this row.
        if (nickName.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 142 takes the user model and id 151 takes the view model. Any other id returns false,
        // and an object of the wrong type for either id fails the cast.
        if (142 == variableId) {
            setUser((com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.history.InitialPageUserModel) variable);
        }
        else if (151 == variableId) {
            setViewModel((com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.SearchSuggestionItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.history.InitialPageUserModel User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of property 142 are notified before the rebind is scheduled. The next pass
        // then refreshes every view under mask 0xa.
        notifyPropertyChanged(142);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.SearchSuggestionItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // None of the masks in executeBindings include bit 0x4. The view model is read only
            // when the row is clicked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the badge binding follows the same lifecycle.
        nickName.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNickName((com.dorritor.circle.databinding.ComponentBadgeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNickName(com.dorritor.circle.databinding.ComponentBadgeBinding NickName, int fieldId) {
        // Only field id 0 marks bit 0x1. That bit matches none of the masks in executeBindings, so
        // the badge is refreshed only through executeBindingsOn.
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
            // The bits are read and cleared together under the lock, so setter calls made during
            // this pass are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.history.InitialPageUserModel user = mUser;
        java.lang.String userUserName = null;
        java.lang.String userBadgeUrl = null;
        boolean userOutfitCountGreaterThan0 = false;
        int userOutfitCount = 0;
        java.lang.String userRankingNumString = null;
        java.lang.String userUserProfileImageUrl = null;
        java.lang.String userNickName = null;
        boolean isTrending = false;
        boolean userRankingNumLessThan4 = false;
        int userRankingNumColor = 0;
        float nickNameMarginEnd = 0;
        float tvOutfitsMarginEnd = 0;
        float nickNameTrendingMargin = 0;
        float tvOutfitsTrendingMargin = 0;
        int userRankingNum = 0;
        java.lang.String userNameText = null;

        if ((dirtyFlags & 0xaL) != 0) {


            // With a null user, every value keeps its default. The ranking is 0, so the row counts
            // as top three. The outfit count is 0, so the visibility flag is false. A null user
            // name becomes the text "@null" through string concatenation.
            if (user != null) {
                userRankingNum = user.getRankingNum();
                userUserName = user.getUserName();
                userBadgeUrl = user.getBadgeUrl();
                userUserProfileImageUrl = user.getUserProfileImageUrl();
                userNickName = user.getNickName();
                userRankingNumString = user.getRankingNumText();
                userOutfitCount = user.getOutfitCount();
            }


            // Worked example: rank 2 sets the local bits 0x80, 0x200 and 0x2000. Rank 7 sets 0x40,
            // 0x100 and 0x1000, which sends both margins through the trending check below.
            userRankingNumLessThan4 = (userRankingNum) < (4);
            userNameText = "@" + (userUserName);
            userOutfitCountGreaterThan0 = (userOutfitCount) > (0);

            if((dirtyFlags & 0xaL) != 0) {
                if(userRankingNumLessThan4) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        // outside the top three the margins depend on the trending state
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
            }


                // The highlight colour goes to ranks 0 to 3, and every other rank gets the divider
                // colour.
                userRankingNumColor = getColorFromResource(this.trendingNum, (userRankingNumLessThan4) ? (R.color.dialog_custom_button_color) : (R.color.color_divider_dot));
        }

        // Mask 0x1040 can only match when the rank is 4 or more, so isTrending is read only for
        // those rows.
        if ((dirtyFlags & 0x1040L) != 0) {


            if (user != null) {
                isTrending = user.isTrending();
            }


            if((dirtyFlags & 0x40L) != 0) {
                if(isTrending) {
                        dirtyFlags |= 0x20L;
                } else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x1000L) != 0) {
                if(isTrending) {
                        dirtyFlags |= 0x800L;
                } else {
                        dirtyFlags |= 0x400L;
                }
            }

            if((dirtyFlags & 0x40L) != 0) {
                // For example, rank 7 and trending gives spacing_60, while rank 7 and not trending
                // gives spacing_20.
                nickNameTrendingMargin = isTrending ? getRoot().getResources().getDimension(R.dimen.spacing_60) : getRoot().getResources().getDimension(R.dimen.spacing_20);
            }
            if((dirtyFlags & 0x1000L) != 0) {
                tvOutfitsTrendingMargin = isTrending ? tvOutfits.getResources().getDimension(R.dimen.spacing_60) : tvOutfits.getResources().getDimension(R.dimen.spacing_20);
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Ranks below 4 always get spacing_60. In that case the trending margins stay 0 and
            // are not used.
            nickNameMarginEnd = userRankingNumLessThan4 ? getRoot().getResources().getDimension(R.dimen.spacing_60) : nickNameTrendingMargin;
            tvOutfitsMarginEnd = userRankingNumLessThan4 ? tvOutfits.getResources().getDimension(R.dimen.spacing_60) : tvOutfitsTrendingMargin;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only the full pass started by invalidateAll attaches the listener. Setting a user
            // alone never touches it.
            this.mboundView0.setOnClickListener(mCallback77);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setMarginEnd(this.nickName.getRoot(), nickNameMarginEnd);
            this.nickName.setBadgeUrl(userBadgeUrl);
            this.nickName.setNickName(userNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trendingNum, userRankingNumString);
            this.trendingNum.setTextColor(userRankingNumColor);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setMarginEnd(this.tvOutfits, tvOutfitsMarginEnd);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.tvOutfits, userOutfitCountGreaterThan0, null, null);
            // Loads the avatar from the URL and passes ic_default_avatar as the default drawable.
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.avatarUrl(this.userImage, userUserProfileImageUrl, AppCompatResources.getDrawable(this.userImage.getContext(), R.drawable.ic_default_avatar), false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usrName, userNameText);
        }
        // Runs the badge binding's own pass after its URL, nickname and margin were set above, so
        // they take effect in the same frame of work.
        executeBindingsOn(nickName);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both fields are read at click time, so a click acts on whatever was set most recently.
        // With no view model the click does nothing. A null user is passed on as is.
        com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.SearchSuggestionItemViewModel viewModel = mViewModel;
        com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.history.InitialPageUserModel user = mUser;
        boolean viewModelNotNull = false;

        viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {
            viewModel.navigateToUserProfileFromTrending(user);
        }
    }
    // 0x1 nickName, 0x2 user, 0x4 viewModel, 0x8 click listener
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
