/*
 * Pushes the search screen's state into its views and forwards two button clicks to the view
 * model. The setters for input text, focus, filtered count, clear-button flag and view model each
 * store the value, set a dirty bit, notify listeners and request a rebind. executeBindings then
 * copies and clears those bits under the lock, derives visibility, margin and selection values
 * from them, and applies only the view updates whose inputs changed. The brand and gender setters
 * only store their value. Clicks on the cancel and clear buttons go through two callback objects
 * into _internalCallbackOnClick, which reads the current view model when the click happens.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

public class FragmentTipsTagItemDetailSearchBindingImpl extends FragmentTipsTagItemDetailSearchBinding implements com.dorritor.circle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The views with binding expressions take slots 0 to 11 from their layout tags. These four
        // only need lookup by id, so they start at 12.
        sViewsWithIds.put(R.id.tabTopLine, 12);
        sViewsWithIds.put(R.id.tabBottomLine, 13);
        sViewsWithIds.put(R.id.switcher, 14);
        sViewsWithIds.put(R.id.my_closet, 15);
    }
    /**
     * Both callbacks are built once in the constructor and attached during the full-invalidation
     * pass. mCallback102 carries source id 1 (input cancel), and mCallback103 carries source id 2
     * (clear keyword).
     */
    private final View.OnClickListener mCallback102;
    private final View.OnClickListener mCallback103;

    public FragmentTipsTagItemDetailSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots are needed: 12 tagged views plus the four ids above, the highest of which is
        // 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentTipsTagItemDetailSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.view.View) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[12]
            );
        // Clears the layout tags that were used for lookup, now that each view is held in a field.
        this.clearKeyWord.setTag(null);
        this.filter.setTag(null);
        this.inputCancel.setTag(null);
        this.loadingLayout.setTag(null);
        this.postSearchGroup.setTag(null);
        this.productInput.setTag(null);
        this.productInputLL.setTag(null);
        this.recyclerView.setTag(null);
        this.rootView.setTag(null);
        this.searchViewIcon.setTag(null);
        this.suggestDividerLine.setTag(null);
        this.suggestionRv.setTag(null);
        setRootTag(root);
        // The source id passed here selects the case in _internalCallbackOnClick, so the two ids
        // must stay distinct and match the switch.
        mCallback102 = new com.dorritor.circle.generated.callback.OnClickListener(this, 1);
        mCallback103 = new com.dorritor.circle.generated.callback.OnClickListener(this, 2);
        // Sets only the 0x800 bit. Every mask in executeBindings includes it, so the first pass
        // updates every bound view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is the full-invalidation bit. The per-variable bits are 0x4 input text,
                // 0x8 focus, 0x10 filtered count, 0x200 clear button and 0x400 view model.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
        else if (39 == variableId) {
            setHasFocus((Boolean) variable);
        }
        else if (27 == variableId) {
            setFilteredNum((String) variable);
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
            setViewModel((com.dorritor.circle.architecture.ui.tips.detail.search.TipsTagItemDetailSearchViewModel) variable);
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
    }

    @Override
    public void setCurrentInputText(@Nullable String CurrentInputText) {
        this.mCurrentInputText = CurrentInputText;
        // Bit 0x4 is part of the icon mask 0x80c, so a text change re-evaluates the search icon's
        // selected state.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Uses the same id that setVariable maps to this setter.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setHasFocus(@Nullable Boolean HasFocus) {
        this.mHasFocus = HasFocus;
        // Bit 0x8 is in every focus-dependent mask. A focus change can therefore alter the
        // visibility of six views, the input row's margin, long-click on the input and the icon's
        // selection.
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setFilteredNum(@Nullable String FilteredNum) {
        this.mFilteredNum = FilteredNum;
        synchronized(this) {
            // Bit 0x10 is checked only by the filter text update.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setBrandSelected(@Nullable Boolean BrandSelected) {
        this.mBrandSelected = BrandSelected;
    }

    @Override
    public void setGenderSelected(@Nullable Boolean GenderSelected) {
        this.mGenderSelected = GenderSelected;
    }

    @Override
    public void setGenderName(@Nullable String GenderName) {
        this.mGenderName = GenderName;
    }

    @Override
    public void setBrandDialogShow(@Nullable Boolean BrandDialogShow) {
        this.mBrandDialogShow = BrandDialogShow;
    }

    @Override
    public void setShowClearButton(@Nullable Boolean ShowClearButton) {
        this.mShowClearButton = ShowClearButton;
        synchronized(this) {
            // Bit 0x200 affects only the clear-keyword button, whose visibility also depends on
            // focus.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.dorritor.circle.architecture.ui.tips.detail.search.TipsTagItemDetailSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No mask in executeBindings contains 0x400; the view model is used only by the click
            // callbacks.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a setter running during this pass sets
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so all branches below see one snapshot even if
        // setters run meanwhile.
        java.lang.String currentInputText = mCurrentInputText;
        java.lang.Boolean hasFocus = mHasFocus;
        java.lang.String filteredNum = mFilteredNum;
        java.lang.Boolean showClearButton = mShowClearButton;
        com.dorritor.circle.architecture.ui.tips.detail.search.TipsTagItemDetailSearchViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxHasFocus = false;
        boolean showPost = false;
        float androidxDatabindingViewDataBindingSafeUnboxHasFocusProdu = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowPostSearch = false;
        boolean currentInputTextNonNull = false;
        boolean currentInputTextIsEmpty = false;
        boolean viewModelHasInputText = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowClearButton = false;
        boolean showClearKWButton = false;
        boolean hasFocusOrHasInputText = false;

        // 0xa0c combines full invalidation, clear button, focus and input text, and a null
        // hasFocus unboxes to false. Each nested block records which hasFocus branch was taken as
        // an extra bit (0x1000/0x2000, 0x4000/0x8000, 0x10000/0x20000). Later blocks test those
        // bits to compute only the values the chosen branch needs.
        if ((dirtyFlags & 0xa0cL) != 0) {
            // read hasFocus
            androidxDatabindingViewDataBindingSafeUnboxHasFocus = androidx.databinding.ViewDataBinding.safeUnbox(hasFocus);
            if((dirtyFlags & 0xa08L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxHasFocus) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x808L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxHasFocus) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x80cL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxHasFocus) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x808L) != 0) {

                    // read !hasFocus
                showPost = !androidxDatabindingViewDataBindingSafeUnboxHasFocus;
                // read hasFocus ? s_spacing : spacing_20
                androidxDatabindingViewDataBindingSafeUnboxHasFocusProdu = androidxDatabindingViewDataBindingSafeUnboxHasFocus ? productInputLL.getResources().getDimension(R.dimen.s_spacing) : productInputLL.getResources().getDimension(R.dimen.spacing_20);
                // read androidx.databinding.ViewDataBinding.safeUnbox(!hasFocus)
                androidxDatabindingViewDataBindingSafeUnboxShowPostSearch = androidx.databinding.ViewDataBinding.safeUnbox(showPost);
            }
        }
        // Runs only when hasFocus was false under mask 0x80c, because with focus the icon is
        // selected whatever the text. Example: with no focus and currentInputText "", isEmpty is
        // true and viewModelHasInputText is false, so the icon is not selected. With "abc" it
        // becomes true.
        if((dirtyFlags & 0x10000L) != 0) {

                // read currentInputText != null
                currentInputTextNonNull = currentInputText != null;
                if(currentInputTextNonNull) {

                        // read currentInputText.isEmpty()
                        currentInputTextIsEmpty = currentInputText.isEmpty();
                }

                // read !(currentInputText != null ? currentInputText.isEmpty() : false)
                viewModelHasInputText = !(currentInputTextIsEmpty);
        }
        // Read only on the focused branch, since the clear button stays hidden without focus.
        if((dirtyFlags & 0x2000L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(showClearButton)
                androidxDatabindingViewDataBindingSafeUnboxShowClearButton = androidx.databinding.ViewDataBinding.safeUnbox(showClearButton);
        }
        // Example: hasFocus true with showClearButton null gives false, and hasFocus false gives
        // false whatever showClearButton holds.
        if((dirtyFlags & 0xa08L) != 0) {

                // read hasFocus ? androidx.databinding.ViewDataBinding.safeUnbox(showClearButton) : false
                showClearKWButton = androidxDatabindingViewDataBindingSafeUnboxHasFocus ? androidxDatabindingViewDataBindingSafeUnboxShowClearButton : false;
        }
        if((dirtyFlags & 0x80cL) != 0) {

                // read hasFocus ? true : viewModelHasInputText
                hasFocusOrHasInputText = androidxDatabindingViewDataBindingSafeUnboxHasFocus ? true : viewModelHasInputText;
        }
        // Runs only on full invalidation: the listeners are attached once, and the loading layout
        // starts hidden.
        if ((dirtyFlags & 0x800L) != 0) {

            this.clearKeyWord.setOnClickListener(mCallback103);
            this.inputCancel.setOnClickListener(mCallback102);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.loadingLayout, false, null, null);
        }
        if ((dirtyFlags & 0xa08L) != 0) {

            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.clearKeyWord, showClearKWButton, null, null);
        }
        if ((dirtyFlags & 0x810L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filter, filteredNum);
        }
        if ((dirtyFlags & 0x808L) != 0) {

            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.inputCancel, androidxDatabindingViewDataBindingSafeUnboxHasFocus, null, null);
            // The post-search group and results list show only without focus, the reverse of the
            // cancel button and the suggestion views.
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.postSearchGroup, androidxDatabindingViewDataBindingSafeUnboxShowPostSearch, null, null);
            this.productInput.setLongClickable(androidxDatabindingViewDataBindingSafeUnboxHasFocus);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setMarginEnd(this.productInputLL, androidxDatabindingViewDataBindingSafeUnboxHasFocusProdu);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.recyclerView, androidxDatabindingViewDataBindingSafeUnboxShowPostSearch, null, null);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.suggestDividerLine, androidxDatabindingViewDataBindingSafeUnboxHasFocus, null, null);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.suggestionRv, androidxDatabindingViewDataBindingSafeUnboxHasFocus, null, null);
        }
        if ((dirtyFlags & 0x80cL) != 0) {

            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setSelect(this.searchViewIcon, hasFocusOrHasInputText);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.dorritor.circle.architecture.ui.tips.detail.search.TipsTagItemDetailSearchViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no view model set, the click is dropped silently.
                if (viewModelJavaLangObjectNull) {

                    viewModel.inputCancelClickEvent();
                }
                break;
            }
            case 2: {
                com.dorritor.circle.architecture.ui.tips.detail.search.TipsTagItemDetailSearchViewModel viewModel = mViewModel;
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
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x800.
     * Every access goes through this object's monitor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
