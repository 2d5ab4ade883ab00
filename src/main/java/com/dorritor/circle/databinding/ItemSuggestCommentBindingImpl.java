/*
 * Concrete binding that puts the title into tvSuggestCommentTitle and passes taps on it to
 * CommentViewModel.submitTitle with the current title. Setters store a value, OR a bit into
 * mDirtyFlags under the instance lock and request a rebind. executeBindings takes and clears the
 * bits and applies only what they mark. Bit 0x1 means the title changed, 0x2 the view model, and
 * 0x4 the first-time setup from invalidateAll.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorritor.circle.architecture.ui.comment.CommentViewModel;

public class ItemSuggestCommentBindingImpl extends ItemSuggestCommentBinding implements com.dorritor.circle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    private final View.OnClickListener mCallback90;

    public ItemSuggestCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the one bound view, which becomes bindings[0], the title TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemSuggestCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.tvSuggestCommentTitle.setTag(null);
        // Clearing the view tag and tagging the root with this binding lets DataBindingUtil look
        // up this binding from the root view.
        setRootTag(root);
        // listeners
        mCallback90 = new com.dorritor.circle.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so older bits are dropped; this is harmless because 0x4
                // alone triggers all the work in executeBindings.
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
        // 135 and 151 are the ids these setters pass to notifyPropertyChanged; any other id leaves
        // state alone and returns false.
        if (135 == variableId) {
            setTitle((String) variable);
        }
        else if (151 == variableId) {
            setViewModel((CommentViewModel) variable);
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
    public void setViewModel(@Nullable CommentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The 0x2 bit matches neither mask in executeBindings, so setting only the view model
            // changes no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        CommentViewModel viewModel = mViewModel;

        // Example: flags 0x1 reset the text only, 0x4 also attaches the listener, and 0x2 alone
        // does nothing.
        long dirtyFlagsFinal = dirtyFlags & 0x5L;
        if ((dirtyFlags & 0x4L) != 0) {
            this.tvSuggestCommentTitle.setOnClickListener(mCallback90);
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
        CommentViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // The title is read at tap time and may be null if setTitle was never called.
            viewModel.submitTitle(title);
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
