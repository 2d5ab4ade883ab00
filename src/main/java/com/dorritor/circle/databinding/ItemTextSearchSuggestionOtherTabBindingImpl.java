/*
 * Binds a suggestion row: the int image source goes to the ImageView through setSrc, and the
 * data's keyword becomes the TextView's text. A click anywhere on the root calls the view model's
 * navigateToNextScreen with the current data. Each setter stores its value, ORs a bit into
 * mDirtyFlags under the lock, notifies listeners and requests a rebind. executeBindings swaps the
 * flags for zero and runs only the blocks whose masks match. The constructor's invalidateAll sets
 * bit 0x8, which every mask contains, so the first pass applies the image, the listener and the
 * text together.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemTextSearchSuggestionOtherTabBindingImpl extends ItemTextSearchSuggestionOtherTabBinding implements com.dorritor.circle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Holds this binding as its listener with source id 1; it is built once and attached only on a
     * full invalidate.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemTextSearchSuggestionOtherTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: slot 0 is the root ConstraintLayout, slot 1 the ImageView and
        // slot 2 the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemTextSearchSuggestionOtherTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The lookup tags on all three views are cleared once the views are in the array.
        this.imgType.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.userInfo.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dorritor.circle.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8, which every block's mask contains, so the next pass rebinds
                // everything.
                mDirtyFlags = 0x8L;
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
        // The ids match those the setters pass to notifyPropertyChanged. The (int) cast unboxes an
        // Integer, so a null for id 56 throws NullPointerException and any other type throws
        // ClassCastException.
        if (56 == variableId) {
            setImgSource((int) variable);
        }
        else if (151 == variableId) {
            setViewModel((com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.SearchSuggestionItemViewModel) variable);
        }
        else if (18 == variableId) {
            setData((com.dorritor.circle.architecture.ui.search.suggestion.businessmodel.SuggestionBusinessModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImgSource(int ImgSource) {
        this.mImgSource = ImgSource;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.SearchSuggestionItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in none of the masks, so a new view model updates no view; the click
            // handler reads it when tapped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.dorritor.circle.architecture.ui.search.suggestion.businessmodel.SuggestionBusinessModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x4 triggers only the keyword text block, whose mask is 0xc.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step keeps the bit of a concurrent
            // setter for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied to locals so the whole pass sees one consistent set of values.
        int imgSource = mImgSource;
        com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.SearchSuggestionItemViewModel viewModel = mViewModel;
        com.dorritor.circle.architecture.ui.search.suggestion.businessmodel.SuggestionBusinessModel data = mData;
        java.lang.String dataGetKeyword = null;

        // The keyword is read only when the data or a full invalidate is pending; if data is null
        // it stays null, and the text is set to null.
        if ((dirtyFlags & 0xcL) != 0) {



                if (data != null) {
                    // read data.getKeyword()
                    dataGetKeyword = data.getKeyword();
                }
        }
        // Example: after setImgSource alone the flags are 0x1, so this block runs (mask 0x9) while
        // the listener block (0x8) and the text block (0xc) are skipped.
        if ((dirtyFlags & 0x9L) != 0) {

            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setSrc(this.imgType, imgSource);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Set on the root so the whole row is clickable, and only on a full invalidate because
            // the listener never changes.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // one, which avoids a needless relayout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userInfo, dataGetKeyword);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.SearchSuggestionItemViewModel viewModel = mViewModel;
        // data
        com.dorritor.circle.architecture.ui.search.suggestion.businessmodel.SuggestionBusinessModel data = mData;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A null view model drops the click; null data is still forwarded.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.navigateToNextScreen(data);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imgSource
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): data
        flag 3 (0x8L): null
    flag mapping end*/
}
