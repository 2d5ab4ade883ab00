/*
 * Fills the suggestion-row views from a UserBusinessModel and forwards taps on the row to a
 * SearchSuggestionItemViewModel. Setters store a variable, set its bit in mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits under the object's lock and pushes
 * only the values whose bits were set. The included badge is a nested binding whose invalidation,
 * pending state, lifecycle owner and execution are chained from this one. The click listener is
 * built once in the constructor, attached on passes after invalidateAll, and looks up the current
 * user and view model only when a tap happens.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.dorritor.circle.R;

public class ItemTextSearchSuggestionUserBindingImpl extends ItemTextSearchSuggestionUserBinding implements com.dorritor.circle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven view slots in total; the root in slot 0 contains the component_badge include,
        // whose binding lands in slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"component_badge"},
            new int[] {5},
            new int[] {com.dorritor.circle.R.layout.component_badge});
        sViewsWithIds = new android.util.SparseIntArray();
        // outfitCounts is found by id into slot 6; the other views reach their slots through the
        // tags that the constructor clears afterwards.
        sViewsWithIds.put(com.dorritor.circle.R.id.outfitCounts, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * One listener instance for the row; it holds no user or view model of its own, only this
     * binding and source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback30;

    public ItemTextSearchSuggestionUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the seven-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemTextSearchSuggestionUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observed slot 0 for nickName, matching onFieldChange. Slots
        // must follow the base constructor's parameter order: avatar 1, nickName 5, outfitCounts
        // 6, userInfoRoot 3, username 4, username1 2.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (com.dorritor.circle.databinding.ComponentBadgeBinding) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // The lookup tags are cleared once mapping is done; outfitCounts is absent here because it
        // was found by id.
        this.avatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the badge binding as a child so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.nickName);
        this.userInfoRoot.setTag(null);
        this.username.setTag(null);
        this.username1.setTag(null);
        setRootTag(root);
        // The 1 is the sourceId later passed to _internalCallbackOnClick, which does not check it.
        mCallback30 = new com.dorritor.circle.generated.callback.OnClickListener(this, 1);
        // Ensures the first pass binds every view and attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any bits, including the all-ones initial value, with
                // 0x8. Because the 0xa mask includes 0x8, this one bit still makes executeBindings
                // run the user block and attach the listener.
                mDirtyFlags = 0x8L;
        }
        // The included badge is invalidated too, so it does not keep stale values.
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
        // Pending work inside the included badge counts as pending here.
        if (nickName.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 142 is the id setUser reports to notifyPropertyChanged and 151 the one setViewModel
        // reports; any other id changes nothing and returns false.
        if (142 == variableId) {
            setUser((com.dorritor.circle.architecture.ui.search.suggestion.businessmodel.UserBusinessModel) variable);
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
    public void setUser(@Nullable com.dorritor.circle.architecture.ui.search.suggestion.businessmodel.UserBusinessModel User) {
        this.mUser = User;
        synchronized(this) {
            // Bit 0x2 selects the user block of executeBindings through the 0xa mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.SearchSuggestionItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in no mask that executeBindings tests, so a new view model updates no
            // views; the click handler reads mViewModel directly at tap time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included badge binding uses the same lifecycle owner as this one.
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
        // fieldId 0 stands for any property of the badge binding; setting the bit marks this
        // binding pending, and other field ids are ignored.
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
        // Reading and clearing together under the lock means a setter running during this pass
        // sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userImageUrl = null;
        java.lang.String userUserName = null;
        int userOutfitCount = 0;
        boolean userOutfitCountEquals0 = false;
        java.lang.String stringValueUser = null;
        java.lang.String userBadgeUrl = null;
        boolean userOutfitCountGreaterThan0 = false;
        com.dorritor.circle.architecture.ui.search.suggestion.businessmodel.UserBusinessModel User = mUser;
        com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.SearchSuggestionItemViewModel ViewModel = mViewModel;
        java.lang.String userNickName = null;

        // 0xa is 0x2 | 0x8, so the block runs after setUser or invalidateAll. Example: after only
        // setViewModel the flags are 0x4, 0x4 & 0xa is 0, and the user-driven views keep their old
        // values.
        if ((dirtyFlags & 0xaL) != 0) {



                if (User != null) {
                    // read User.imageUrl
                    userImageUrl = User.getImageUrl();
                    // read User.userName
                    userUserName = User.getUserName();
                    // read User.outfitCount
                    userOutfitCount = User.getOutfitCount();
                    // read User.badgeUrl
                    userBadgeUrl = User.getBadgeUrl();
                    // read User.nickName
                    userNickName = User.getNickName();
                }


                // With a null user every field keeps its default, so Java string concatenation
                // makes this "@null" and the count of 0 makes the equals-zero flag true.
                stringValueUser = "@" + userUserName;
                // Example: outfitCount 3 gives equals-zero false and greater-than-zero true; a
                // negative count makes both false.
                userOutfitCountEquals0 = userOutfitCount == 0;
                userOutfitCountGreaterThan0 = userOutfitCount > 0;
        }

        if ((dirtyFlags & 0xaL) != 0) {

            // ic_default_avatar is passed to the avatar adapter as the fallback drawable.
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.avatarUrl(this.avatar, userImageUrl, AppCompatResources.getDrawable(this.avatar.getContext(), R.drawable.ic_default_avatar), false, false);
            this.nickName.setBadgeUrl(userBadgeUrl);
            this.nickName.setNickName(userNickName);
            // userInfoRoot receives the greater-than-zero flag and username1 the equals-zero flag,
            // while both username views receive the same "@name" text.
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.userInfoRoot, userOutfitCountGreaterThan0, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.username, stringValueUser);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.username1, stringValueUser);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.username1, userOutfitCountEquals0, null, null);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only when bit 0x8 is set, and only invalidateAll sets that bit.
            this.mboundView0.setOnClickListener(mCallback30);
        }
        // Comes after setBadgeUrl and setNickName so the badge applies them in this same pass.
        executeBindingsOn(nickName);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // user
        com.dorritor.circle.architecture.ui.search.suggestion.businessmodel.UserBusinessModel User = mUser;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.SearchSuggestionItemViewModel ViewModel = mViewModel;



        // Both variables are read at tap time, so the latest values are used even before a rebind;
        // a null user is still passed on, but a null view model makes the tap do nothing.
        viewModelJavaLangObjectNull = (ViewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            ViewModel.navigateToUserProfile(User);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): nickName
        flag 1 (0x2L): user
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
