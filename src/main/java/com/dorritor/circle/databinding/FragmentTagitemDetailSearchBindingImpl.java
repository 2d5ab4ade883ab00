/*
 * Connects the tag-item detail search layout's views to its bound variables and to an included
 * filter layout. Each tracked setter stores its value, ORs its own bit into mDirtyFlags, notifies
 * observers and asks for a rebind. executeBindings later takes a snapshot of those bits, works out
 * focus- and origin-based visibility, and updates only the views whose masks overlap the snapshot.
 * Gender and brand values are passed on to the included filter binding. Two numbered click
 * listeners send taps back to the view model through _internalCallbackOnClick.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorritor.circle.R;
import com.dorritor.circle.generated.callback.OnClickListener;

public class FragmentTagitemDetailSearchBindingImpl extends FragmentTagitemDetailSearchBinding implements com.dorritor.circle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The tree has 17 binding slots. The root in slot 0 hosts the layout_my_closet_filter
        // include, whose binding is stored in slot 11 and later becomes profileSearchFilter.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"layout_my_closet_filter"},
            new int[] {11},
            new int[] {com.dorritor.circle.R.layout.layout_my_closet_filter});
        // Views that are only looked up by id and have no bound expressions get fixed slots 12 to
        // 16: 12 filter, 13 and 14 the tab lines, 15 switcher, 16 my_closet. The constructor casts
        // those slots to the matching fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorritor.circle.R.id.filter, 12);
        sViewsWithIds.put(com.dorritor.circle.R.id.tabTopLine, 13);
        sViewsWithIds.put(com.dorritor.circle.R.id.tabBottomLine, 14);
        sViewsWithIds.put(com.dorritor.circle.R.id.switcher, 15);
        sViewsWithIds.put(com.dorritor.circle.R.id.my_closet, 16);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback112;
    /**
     * Both listeners forward to _internalCallbackOnClick with their source id: 2 for the
     * clear-keyword button and 1 for the input cancel button.
     */
    private final android.view.View.OnClickListener mCallback111;

    /**
     * mapBindings walks root and fills the 17-slot array using sIncludes and sViewsWithIds; the
     * private constructor then unpacks that array by index.
     */
    public FragmentTagitemDetailSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentTagitemDetailSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means the included filter binding is the only observed child,
        // registered as local field 0 (see onFieldChange).
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (com.dorritor.circle.databinding.LayoutMyClosetFilterBinding) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.view.View) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.ImageView) bindings[15]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[13]
            );
        // Resets the view tags that mapBindings used to find these views.
        this.clearKeyWord.setTag(null);
        this.inputCancel.setTag(null);
        this.loadingLayout.setTag(null);
        this.postSearchGroup.setTag(null);
        this.productInput.setTag(null);
        this.productInputLL.setTag(null);
        // Links the included filter binding as a child of this binding.
        setContainedBinding(this.profileSearchFilter);
        this.recyclerView.setTag(null);
        this.rootView.setTag(null);
        this.searchViewIcon.setTag(null);
        this.suggestDividerLine.setTag(null);
        this.suggestionRv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback112 = new OnClickListener(this, 2);
        mCallback111 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment rather than an OR: 0x1000 is part of every
                // view-updating mask in executeBindings, so it alone refreshes all views, and any
                // pending bits are covered by it. It also replaces the all-ones starting value of
                // mDirtyFlags.
                mDirtyFlags = 0x1000L;
        }
        // The include is invalidated too, so both layouts rebind fully together.
        profileSearchFilter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if this binding has any dirty bit or if the included filter binding
        // still has its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (profileSearchFilter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (34 == variableId) {
            setGenderDialogShow((Boolean) variable);
        }
        else if (7 == variableId) {
            setBrandNum((Integer) variable);
        }
        else if (16 == variableId) {
            setCurrentInputText((String) variable);
        }
        else if (68 == variableId) {
            setIsOpenFromProfile((Boolean) variable);
        }
        else if (39 == variableId) {
            setHasFocus((Boolean) variable);
        }
        else if (8 == variableId) {
            setBrandSelected((Boolean) variable);
        }
        else if (36 == variableId) {
            setGenderSelected((Boolean) variable);
        }
        else if (35 == variableId) {
            setGenderName((String) variable);
        }
        else if (6 == variableId) {
            setBrandDialogShow((Boolean) variable);
        }
        else if (115 == variableId) {
            setShowClearButton((Boolean) variable);
        }
        else if (151 == variableId) {
            setViewModel((com.dorritor.circle.architecture.ui.tag.detail.search.TagItemDetailSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGenderDialogShow(@Nullable Boolean GenderDialogShow) {
        this.mGenderDialogShow = GenderDialogShow;
    }

    @Override
    public void setBrandNum(@Nullable Integer BrandNum) {
        this.mBrandNum = BrandNum;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setCurrentInputText(@Nullable String CurrentInputText) {
        // Bit 0x8 only affects the search icon's selected state, through mask 0x1028.
        this.mCurrentInputText = CurrentInputText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setIsOpenFromProfile(@Nullable Boolean IsOpenFromProfile) {
        // Bit 0x10 feeds mask 0x1030, which chooses between the post-search group and the filter
        // include.
        this.mIsOpenFromProfile = IsOpenFromProfile;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public void setHasFocus(@Nullable Boolean HasFocus) {
        // Bit 0x20 reaches most views: it is part of masks 0x1420, 0x1020, 0x1028 and 0x1030.
        this.mHasFocus = HasFocus;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setBrandSelected(@Nullable Boolean BrandSelected) {
        // Bit 0x40 is only passed on to the included filter binding.
        this.mBrandSelected = BrandSelected;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setGenderSelected(@Nullable Boolean GenderSelected) {
        // Bit 0x80 is only passed on to the included filter binding.
        this.mGenderSelected = GenderSelected;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setGenderName(@Nullable String GenderName) {
        // Bit 0x100 is only passed on to the included filter binding.
        this.mGenderName = GenderName;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setBrandDialogShow(@Nullable Boolean BrandDialogShow) {
        this.mBrandDialogShow = BrandDialogShow;
    }

    @Override
    public void setShowClearButton(@Nullable Boolean ShowClearButton) {
        // Bit 0x400 drives the clear-keyword button through mask 0x1420, and the value only has an
        // effect while the input is focused.
        this.mShowClearButton = ShowClearButton;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.dorritor.circle.architecture.ui.tag.detail.search.TagItemDetailSearchViewModel ViewModel) {
        // No view mask tests 0x800. The view model is read at click time in
        // _internalCallbackOnClick instead.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner down so that the included filter binding observes with the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        profileSearchFilter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included filter binding; any other id returns false, so no rebind
        // follows.
        switch (localFieldId) {
            case 0 :
                return onChangeProfileSearchFilter((com.dorritor.circle.databinding.LayoutMyClosetFilterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProfileSearchFilter(com.dorritor.circle.databinding.LayoutMyClosetFilterBinding ProfileSearchFilter, int fieldId) {
        // Only fieldId 0 marks bit 0x1 and returns true to request a rebind; other property ids
        // from the include are not tracked here.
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
        // Resetting the flags to 0 under the lock means a setter running at the same time sets a
        // fresh bit, and its change is picked up by the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer brandNum = mBrandNum;
        java.lang.String currentInputText = mCurrentInputText;
        java.lang.Boolean isOpenFromProfile = mIsOpenFromProfile;
        java.lang.Boolean hasFocus = mHasFocus;
        java.lang.Boolean brandSelected = mBrandSelected;
        java.lang.Boolean genderSelected = mGenderSelected;
        java.lang.String genderName = mGenderName;
        java.lang.Boolean showClearButton = mShowClearButton;
        com.dorritor.circle.architecture.ui.tag.detail.search.TagItemDetailSearchViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsOpenFromProfile = false;
        boolean notOpenFromProfile = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxHasFocus = false;
        boolean notHasFocus = false;
        boolean notHasFocusUnboxed = false;
        float productInputLLMarginEnd = 0f;
        boolean postSearchGroupVisible = false;
        boolean profileSearchFilterShown = false;
        int profileSearchFilterVisibility = 0;

        // Runs when origin, focus or everything changed. A null Boolean unboxes to false;
        // 0x1000000 records true and 0x800000 records false.
        if ((dirtyFlags & 0x1030L) != 0) {
            // read isOpenFromProfile
            androidxDatabindingViewDataBindingSafeUnboxIsOpenFromProfile = androidx.databinding.ViewDataBinding.safeUnbox(isOpenFromProfile);
            if ((dirtyFlags & 0x1030L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsOpenFromProfile) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            // read !isOpenFromProfile
            notOpenFromProfile = !androidxDatabindingViewDataBindingSafeUnboxIsOpenFromProfile;
            // Exactly one of 0x10000 (not from profile) and 0x1000000 (from profile) ends up set
            // whenever this block runs, and that is what triggers the focus re-read at the
            // 0x1010000 check.
            if ((dirtyFlags & 0x1030L) != 0) {
                if(notOpenFromProfile) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }
        // Focus is read when the focus, clear-button or input-text bits change. Each nested check
        // records the branch for one group of consumers: 0x4000/0x2000 for the clear button,
        // 0x40000/0x20000 for focus-only views, and 0x400000/0x200000 for the search icon.
        if ((dirtyFlags & 0x1428L) != 0) {
            // read hasFocus
            androidxDatabindingViewDataBindingSafeUnboxHasFocus = androidx.databinding.ViewDataBinding.safeUnbox(hasFocus);
            if ((dirtyFlags & 0x1420L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxHasFocus) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x1020L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxHasFocus) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x1028L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxHasFocus) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            // Example: with focus, the input row's end margin is s_spacing and the result list is
            // hidden; without focus, it is spacing_20 and the list shows.
            if ((dirtyFlags & 0x1020L) != 0) {
                // read !hasFocus
                notHasFocus = !androidxDatabindingViewDataBindingSafeUnboxHasFocus;
                // read (hasFocus) ? @dimen/s_spacing : @dimen/spacing_20
                productInputLLMarginEnd = productInputLL.getResources().getDimension(androidxDatabindingViewDataBindingSafeUnboxHasFocus ? R.dimen.s_spacing : R.dimen.spacing_20);
                notHasFocusUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(notHasFocus));
            }
        }
        // Needed when only the origin changed (dirty 0x10): the 0x1428 block is skipped then, so
        // this re-read is what supplies notHasFocus. Without it, the visibility below would use
        // its default of false.
        if ((dirtyFlags & 0x1010000L) != 0) {
            // read hasFocus
            androidxDatabindingViewDataBindingSafeUnboxHasFocus = androidx.databinding.ViewDataBinding.safeUnbox(hasFocus);
            if ((dirtyFlags & 0x1420L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxHasFocus) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x1020L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxHasFocus) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x1028L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxHasFocus) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            // read !hasFocus
            notHasFocus = !androidxDatabindingViewDataBindingSafeUnboxHasFocus;
        }
        // With no focus, postSearchGroup shows when not opened from the profile and the filter
        // include shows when opened from it; any focus hides both. Example: isOpenFromProfile=true
        // and hasFocus=false give the group hidden and the filter VISIBLE.
        if ((dirtyFlags & 0x1030L) != 0) {
            // read !isOpenFromProfile && !hasFocus
            postSearchGroupVisible = notOpenFromProfile ? notHasFocus : false;
            // the filter is shown only when opened from the profile and the input has no focus
            profileSearchFilterShown = androidxDatabindingViewDataBindingSafeUnboxIsOpenFromProfile ? notHasFocus : false;
            if ((dirtyFlags & 0x1030L) != 0) {
                if(profileSearchFilterShown) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            profileSearchFilterVisibility = profileSearchFilterShown ? View.VISIBLE : View.GONE;
        }
        // read !currentInputText.isEmpty()
        boolean inputTextNotEmpty = (dirtyFlags & 0x200000L) != 0
                ? !(currentInputText != null ? currentInputText.isEmpty() : false) : false;
        // read hasFocus && showClearButton
        boolean clearKeyWordVisible = (dirtyFlags & 0x4000L) != 0 ? androidx.databinding.ViewDataBinding.safeUnbox(showClearButton) : false;
        // Forces the clear button hidden unless its mask is dirty and the input is focused, so
        // showClearButton=true without focus still hides it.
        if ((dirtyFlags & 0x1420L) == 0 || !androidxDatabindingViewDataBindingSafeUnboxHasFocus) {
            clearKeyWordVisible = false;
        }
        // read hasFocus || !currentInputText.isEmpty()
        boolean searchViewIconSelected = false;
        // The icon is selected when focused, or when unfocused with text. Example: hasFocus=false
        // with text "abc" sets 0x200000, inputTextNotEmpty becomes true, and the icon is selected.
        if ((dirtyFlags & 0x1028L) != 0) {
            searchViewIconSelected = androidxDatabindingViewDataBindingSafeUnboxHasFocus ? true : inputTextNotEmpty;
        }

        // Only on a full rebind are the listeners attached and loadingLayout hidden; this binding
        // never shows loadingLayout itself.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.clearKeyWord.setOnClickListener(mCallback112);
            this.inputCancel.setOnClickListener(mCallback111);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.loadingLayout, false, null, null);
        }
        if ((dirtyFlags & 0x1420L) != 0) {
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.clearKeyWord, clearKeyWordVisible, null, null);
        }
        if ((dirtyFlags & 0x1020L) != 0) {
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.inputCancel, androidxDatabindingViewDataBindingSafeUnboxHasFocus, null, null);
            // Long-press on the input works only while it has focus.
            this.productInput.setLongClickable(androidxDatabindingViewDataBindingSafeUnboxHasFocus);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setMarginEnd(this.productInputLL, productInputLLMarginEnd);
            // The results list and the suggestion list swap: for a given focus state, exactly one
            // of recyclerView and suggestionRv is set visible.
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.recyclerView, notHasFocusUnboxed, null, null);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.suggestDividerLine, androidxDatabindingViewDataBindingSafeUnboxHasFocus, null, null);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.suggestionRv, androidxDatabindingViewDataBindingSafeUnboxHasFocus, null, null);
        }
        if ((dirtyFlags & 0x1030L) != 0) {
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.postSearchGroup, postSearchGroupVisible, null, null);
            // The include's root takes a View visibility constant directly, rather than going
            // through setVisibleForBinding.
            this.profileSearchFilter.getRoot().setVisibility(profileSearchFilterVisibility);
        }
        if ((dirtyFlags & 0x1080L) != 0) {
            // Values passed on to the include reach its views when its own bindings run, at the
            // end of this method.
            this.profileSearchFilter.setGenderSelected(genderSelected);
        }
        if ((dirtyFlags & 0x1100L) != 0) {
            this.profileSearchFilter.setGenderName(genderName);
        }
        if ((dirtyFlags & 0x1004L) != 0) {
            this.profileSearchFilter.setBrandNum(brandNum);
        }
        if ((dirtyFlags & 0x1040L) != 0) {
            this.profileSearchFilter.setBrandSelected(brandSelected);
        }
        if ((dirtyFlags & 0x1028L) != 0) {
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setSelect(this.searchViewIcon, searchViewIconSelected);
        }
        // Runs the include's pending bindings within this same pass, so the values passed on above
        // are applied now.
        executeBindingsOn(profileSearchFilter);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source id picks the action. The view model is read once into a local, and a null
        // view model makes the click do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.dorritor.circle.architecture.ui.tag.detail.search.TagItemDetailSearchViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.inputCancelClickEvent();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.dorritor.circle.architecture.ui.tag.detail.search.TagItemDetailSearchViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.keyWordClearClickEvent();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
