/*
 * Binds a Selection and a DeleteReasonViewModel to a reason row through three dirty bits: 0x1 for
 * selection, 0x2 for viewModel and 0x4 for a full pass. Setters store the value, set their bit,
 * notify observers and request a rebind. executeBindings takes and clears the bits under the lock;
 * it writes the icon state and the text when selection changed, and attaches the row's click
 * listener on a full pass. A tap on the row calls selectReason on the view model with the current
 * selection.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemDeleteReasonBindingImpl extends ItemDeleteReasonBinding implements com.dorritor.circle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback46;

    public ItemDeleteReasonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, read below as 0 the ConstraintLayout root, 1 the icon and 2 the text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemDeleteReasonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.deleteReasonIcon.setTag(null);
        this.deleteReasonTv.setTag(null);
        this.parentView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback46 = new com.dorritor.circle.generated.callback.OnClickListener(this, 1);
        // The listener is created first because the 0x4 pass requested here attaches it.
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
        // Id 114 routes to setSelection and 151 to setViewModel; any other id returns false.
        if (114 == variableId) {
            setSelection((com.dorritor.circle.architecture.data.entities.Selection) variable);
        }
        else if (151 == variableId) {
            setViewModel((com.dorritor.circle.architecture.ui.setting.delete.DeleteReasonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelection(@Nullable com.dorritor.circle.architecture.data.entities.Selection Selection) {
        this.mSelection = Selection;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dorritor.circle.architecture.ui.setting.delete.DeleteReasonViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No mask in executeBindings covers 0x2, so changing the view model updates no view;
            // it is read only on a tap.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String selectionValue = null;
        com.dorritor.circle.architecture.data.entities.Selection selection = mSelection;
        boolean selectionSelect = false;
        com.dorritor.circle.architecture.ui.setting.delete.DeleteReasonViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null selection the text is set to null and the icon receives false.
                if (selection != null) {
                    // read selection.value
                    selectionValue = selection.getValue();
                    // read selection.select
                    selectionSelect = selection.getSelect();
                }
        }
        // The row listener never changes, so it is attached only on a full pass.
        if ((dirtyFlags & 0x4L) != 0) {

            this.parentView.setOnClickListener(mCallback46);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Example: after setSelection alone the bits are 0x1; 0x1 & 0x5 is nonzero, so the
            // icon and text update, while 0x1 & 0x4 is zero, so the listener stays as it was.
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setSelect(this.deleteReasonIcon, selectionSelect);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deleteReasonTv, selectionValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The only listener has source id 1, so sourceId is not checked.
        com.dorritor.circle.architecture.data.entities.Selection selection = mSelection;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        com.dorritor.circle.architecture.ui.setting.delete.DeleteReasonViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A tap with no view model is ignored; a null selection is still passed to selectReason.
        if (viewModelJavaLangObjectNull) {




            viewModel.selectReason(selection);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selection
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
