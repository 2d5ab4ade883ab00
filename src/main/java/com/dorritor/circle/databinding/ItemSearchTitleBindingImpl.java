/*
 * Binds an InitialPageTitleModel and a SearchSuggestionItemViewModel to the search title row. The
 * model's title text goes to the title view and its visible flag to the clear button, and a click
 * on the clear button calls onDeleteClick on the current view model. Each setter records which
 * input changed as a bit in mDirtyFlags and asks for a rebind; executeBindings later reads and
 * clears the bits and writes only the views whose inputs changed. A change to the view model alone
 * updates no view, because the click path reads mViewModel at click time.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemSearchTitleBindingImpl extends ItemSearchTitleBinding implements com.dorritor.circle.generated.callback.OnClickListener.Listener {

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
    @Nullable
    private final android.view.View.OnClickListener mCallback25;

    public ItemSearchTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: index 0 is the root ConstraintLayout, index 1 the title and
        // index 2 the clear button, which is why the super constructor receives index 2 before
        // index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSearchTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.clearButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new com.dorritor.circle.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x4 bit is set, and both masks tested in executeBindings include it, so
                // a full pass rewrites the text, the visibility and the click listener.
                mDirtyFlags = 0x4L;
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
        // Any other id returns false, so the caller knows this layout has no such variable; a
        // value of the wrong type fails the cast.
        if (58 == variableId) {
            setInitialPageTitleModel((com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.history.InitialPageTitleModel) variable);
        }
        else if (151 == variableId) {
            setViewModel((com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.SearchSuggestionItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInitialPageTitleModel(@Nullable com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.history.InitialPageTitleModel InitialPageTitleModel) {
        this.mInitialPageTitleModel = InitialPageTitleModel;
        // The bit is set under the lock so it cannot be lost if executeBindings swaps mDirtyFlags
        // to zero at the same moment.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.SearchSuggestionItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        // Swapping the flags out under the lock means that changes arriving while views are being
        // written set fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean visible = false;
        com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.history.InitialPageTitleModel initialPageTitleModel = mInitialPageTitleModel;
        com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.SearchSuggestionItemViewModel viewModel = mViewModel;
        java.lang.String initialPageTitleModelTitle = null;

        // Mask 0x5 means the title model bit or a full invalidate. With a null model, visible
        // stays false and the title stays null, so the title is cleared and the clear button
        // receives false.
        if ((dirtyFlags & 0x5L) != 0) {



                if (initialPageTitleModel != null) {
                    // read initialPageTitleModel.visible
                    visible = initialPageTitleModel.getVisible();
                    // read initialPageTitleModel.title
                    initialPageTitleModelTitle = initialPageTitleModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener only needs attaching on a full invalidate; because it reads mViewModel
            // when clicked, later setViewModel calls take effect without reattaching.
            this.clearButton.setOnClickListener(mCallback25);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.clearButton, visible, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, initialPageTitleModelTitle);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.SearchSuggestionItemViewModel viewModel = mViewModel;



        // sourceId is not checked because this binding has a single callback; with no view model
        // set, the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onDeleteClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): initialPageTitleModel
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
