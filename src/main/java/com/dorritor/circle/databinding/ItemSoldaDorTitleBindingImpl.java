/*
 * Concrete binding that writes the title into tvSuggestCommentTitle and sends taps on that view to
 * the view model's clickSuggestTitleAction. Setters store a value, OR a bit into mDirtyFlags under
 * the instance lock and request a rebind. executeBindings later takes and clears those bits and
 * does only the work they call for. Bit 0x1 is the title, 0x2 the view model and 0x4 the
 * first-time setup raised by invalidateAll. The click handler reads both fields at tap time, so a
 * view model set after binding takes effect without a rebind.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorritor.circle.architecture.ui.tips.review.base.BaseTipsUploadReviewViewModel;

public class ItemSoldaDorTitleBindingImpl extends ItemSoldaDorTitleBinding implements com.dorritor.circle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    private final View.OnClickListener mCallback16;

    public ItemSoldaDorTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemSoldaDorTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.tvSuggestCommentTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new com.dorritor.circle.generated.callback.OnClickListener(this, 1);
        // Raises 0x4 so the first executeBindings both attaches the click listener and sets the
        // text, since 0x4 is in both masks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (135 == variableId) {
            setTitle((String) variable);
        }
        else if (151 == variableId) {
            setViewModel((BaseTipsUploadReviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(135);
        super.requestRebind();
    }
    public void setViewModel(@Nullable BaseTipsUploadReviewViewModel ViewModel) {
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
        synchronized(this) {
            // Snapshot and clear in one locked step, so a setter called during binding leaves its
            // bit for the next pass instead of having it lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        com.dorritor.circle.architecture.ui.tips.review.base.BaseTipsUploadReviewViewModel viewModel = mViewModel;

        // 0x5 covers title and setup. Example: after setTitle alone the flags are 0x1, so the text
        // is reset but the listener is not reattached; after setViewModel alone the flags are 0x2
        // and no view changes.
        long dirtyFlagsFinal = dirtyFlags & 0x5L;
        if ((dirtyFlags & 0x4L) != 0) {
            this.tvSuggestCommentTitle.setOnClickListener(mCallback16);
        }
        if (dirtyFlagsFinal != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSuggestCommentTitle, title);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Title
        java.lang.String title = mTitle;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.dorritor.circle.architecture.ui.tips.review.base.BaseTipsUploadReviewViewModel viewModel = mViewModel;



        // With no view model the tap does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.clickSuggestTitleAction(title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Title
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
