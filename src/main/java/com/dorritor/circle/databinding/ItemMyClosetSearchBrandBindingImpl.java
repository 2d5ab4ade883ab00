/*
 * Concrete binding for the brand search row. It applies the brand name text and the row's click
 * listener, and routes taps on the row to the view model. Setters store a value, set a dirty bit
 * and request a rebind; executeBindings later snapshots and clears the mask and updates only the
 * views whose bits are set. Bit 0x1 marks the view model, 0x2 the data, and 0x4 a full
 * invalidation, which the constructor sets through invalidateAll so the first pass binds
 * everything.
 */
package com.dorritor.circle.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorritor.circle.R;

public class ItemMyClosetSearchBrandBindingImpl extends ItemMyClosetSearchBrandBinding implements com.dorritor.circle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the divider line is located by its id, at index 2 of the bindings array; the name label
     * and the container take indexes 1 and 0.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bg_line, 2);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback100;
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces the value with
     * exactly 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemMyClosetSearchBrandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests three binding slots, matching indexes 0 to 2 read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMyClosetSearchBrandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[2]
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        // Tags are cleared on the two views matched for binding; the divider line, matched by id,
        // is not touched.
        this.brandName.setTag(null);
        this.clEditLocationParent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback100 = new com.dorritor.circle.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so the mask becomes exactly 0x4; executeBindings treats
            // that bit as covering the brand name and the listener.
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
        // Any other id falls through and returns false, so the caller learns that this layout has
        // no such variable.
        if (151 == variableId) {
            setViewModel((com.dorritor.circle.architecture.ui.tag.detail.search.brand.SearchBrandBottomSheetViewModel) variable);
        }
        else if (18 == variableId) {
            setData((com.dorritor.circle.architecture.ui.tag.detail.manual.base.BrandModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dorritor.circle.architecture.ui.tag.detail.search.brand.SearchBrandBottomSheetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only the view model bit is set here, and executeBindings has no step that depends on
            // 0x1 alone, because the view model is read only when a click arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }
    public void setData(@Nullable com.dorritor.circle.architecture.ui.tag.detail.manual.base.BrandModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        // Copies and clears the mask under the lock, so a setter called during this pass sets
        // fresh bits and triggers another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorritor.circle.architecture.ui.tag.detail.search.brand.SearchBrandBottomSheetViewModel viewModel = mViewModel;
        com.dorritor.circle.architecture.ui.tag.detail.manual.base.BrandModel data = mData;
        java.lang.String dataBrandName = null;

        // 0x6 covers a data change (0x2) or a full invalidation (0x4); with null data the name
        // stays null and the label is cleared.
        if ((dirtyFlags & 0x6L) != 0) {



                if (data != null) {
                    // read data.brandName
                    dataBrandName = data.getBrandName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.brandName, dataBrandName);
        }
        // Only a full invalidation reattaches the listener; since mCallback100 never changes, data
        // or view model updates have no need to.
        if ((dirtyFlags & 0x4L) != 0) {

            this.clEditLocationParent.setOnClickListener(mCallback100);
        }
    }
    /**
     * sourceId is not checked because this row registers a single click callback.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // data
        com.dorritor.circle.architecture.ui.tag.detail.manual.base.BrandModel data = mData;
        // viewModel
        com.dorritor.circle.architecture.ui.tag.detail.search.brand.SearchBrandBottomSheetViewModel viewModel = mViewModel;



        // Both fields are read at click time, so a tap uses the values set last even if no rebind
        // has run yet. A null view model makes the tap do nothing, while null data is passed
        // through to backAction as it is.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.backAction(data);
        }
    }
}
