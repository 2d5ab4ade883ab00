/*
 * Binds one search-result row: the brand, product name visibility, color and size text, image URL
 * and closet flag of a TagOutfitItemData go into the row's views, a Boolean toggles the two
 * color-chip views, and a tap on the row goes to the view model. Each setter stores its value,
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears those
 * bits under the lock and updates only the views whose inputs changed. The click handler reads
 * mViewModel and mData when the tap happens, so it sees whatever was set last.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

/**
 * Implementing the Listener interface lets the constructor hand this object, with source id 1, to
 * the OnClickListener stored in mCallback19.
 */
public class ItemTipsTagItemDetailSearchBindingImpl extends ItemTipsTagItemDetailSearchBinding implements com.dorritor.circle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // R.id.content is mapped to index 8, so mapBindings puts that ConstraintLayout at
        // bindings[8] even though no expression binds it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content, 8);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback19;

    public ItemTipsTagItemDetailSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 9 must cover the highest index used, 8; a smaller size would make the
        // casts in the private constructor read past the end.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemTipsTagItemDetailSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange always returning false. The casts must follow the superclass constructor's
        // parameter order, and bindings[0] is the root ConstraintLayout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Once mapBindings has found the bound views, their tags are cleared; the root instead
        // gets the string "normal".
        this.brandName.setTag(null);
        this.circle.setTag(null);
        this.circleBorder.setTag(null);
        this.colorAndSize.setTag(null);
        this.img.setTag(null);
        this.productName.setTag(null);
        this.purchased.setTag(null);
        this.rootView.setTag("normal");
        // The binding is stored on the root view so the library's bind and getBinding calls can
        // find it again.
        setRootTag(root);
        // listeners
        mCallback19 = new com.dorritor.circle.generated.callback.OnClickListener(this, 1);
        // Runs after the listener is assigned, so the first pass binds every view and attaches
        // mCallback19.
        invalidateAll();
    }

    /**
     * Only bit 3 (0x8) is set, yet every branch in executeBindings tests a mask that contains it
     * (0x9, 0xc, 0x8), so this one bit refreshes everything. Bits already pending are replaced,
     * but they are covered anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * mDirtyFlags starts as all ones, so a new instance reports pending bindings until the first
     * executeBindings clears it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids are matched as 18 to data, 151 to viewModel and 116 to showColorChip. Any other id
     * returns false and stores nothing, and a value of the wrong type throws ClassCastException at
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            setData((com.dorritor.circle.architecture.ui.tag.detail.TagOutfitItemData) variable);
        }
        else if (151 == variableId) {
            setViewModel((com.dorritor.circle.architecture.ui.tips.detail.search.TipsTagItemDetailSearchViewModel) variable);
        }
        else if (116 == variableId) {
            setShowColorChip((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written outside the lock and bit 0 is set inside it. notifyPropertyChanged(18)
     * tells listeners on this binding, then a rebind is requested.
     */
    public void setData(@Nullable com.dorritor.circle.architecture.ui.tag.detail.TagOutfitItemData Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    /**
     * Sets bit 1; executeBindings reads viewModel, but no view update there checks this bit.
     */
    public void setViewModel(@Nullable com.dorritor.circle.architecture.ui.tips.detail.search.TipsTagItemDetailSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }
    /**
     * Sets bit 2, which feeds the 0xc branch for both chip views.
     */
    public void setShowColorChip(@Nullable java.lang.Boolean ShowColorChip) {
        this.mShowColorChip = ShowColorChip;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The flags are copied and zeroed under the lock, so a setter that runs during this pass sets
     * bits for the next pass and its change is not lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorritor.circle.architecture.ui.tag.detail.TagOutfitItemData data = mData;
        com.dorritor.circle.architecture.ui.tips.detail.search.TipsTagItemDetailSearchViewModel viewModel = mViewModel;
        java.lang.Boolean showColorChip = mShowColorChip;
        java.lang.String colorAndSizeColorCodeAndName = null;
        boolean dataInMyCloset = false;
        java.lang.String dataProductName = null;
        java.lang.String dataImageUrl = null;
        java.lang.String dataBrandName = null;
        boolean showColorChipBoolean = false;
        boolean dataProductNameJavaLangObjectNull = false;
        boolean dataProductNameNotEmpty = false;
        boolean dataProductNameVisible = false;

        // 0x9 is the data bit (0x1) plus the full-refresh bit (0x8). If data is null, every value
        // keeps its default of null or false, so the texts become null and both visibilities
        // become false.
        if ((dirtyFlags & 0x9L) != 0) {


                if (data != null) {
                    // read data.productName
                    dataProductName = data.getProductName();
                    // read data.inMyCloset
                    dataInMyCloset = data.isInMyCloset();
                    // read data.brandName
                    dataBrandName = data.getBrandName();
                    // read data.imageUrl
                    dataImageUrl = data.getImageUrl();
                    // read data.colorCodeAndName
                    colorAndSizeColorCodeAndName = data.getColorCodeAndName();
                }
                // read data.productName != null
                dataProductNameJavaLangObjectNull = (dataProductName) != (null);


                // Records the null check as bit 5 (non-null) or bit 4 (null); only bit 5 is tested
                // below, to guard the isEmpty call.
                if ((dirtyFlags & 0x9L) != 0) {
                    if(dataProductNameJavaLangObjectNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
        }
        // 0xc is showColorChip (0x4) plus full refresh (0x8); safeUnbox turns a null Boolean into
        // false.
        if ((dirtyFlags & 0xcL) != 0) {

                // read safeUnbox(showColorChip)
                showColorChipBoolean = androidx.databinding.ViewDataBinding.safeUnbox(showColorChip);
        }

        if ((dirtyFlags & 0x20L) != 0) {

                // read !data.productName.isEmpty()
                dataProductNameNotEmpty = !(dataProductName != null ? dataProductName.isEmpty() : false);
        }

        // Example: "Shirt" gives true, "" gives false because it is empty, and null gives false.
        if ((dirtyFlags & 0x9L) != 0) {

                // the product name is shown only when it is neither null nor empty
                dataProductNameVisible = ((dataProductNameJavaLangObjectNull) ? (dataProductNameNotEmpty) : (false));
        }

        // The productName view only gets its visibility here; the purchased view is shown or
        // hidden by inMyCloset.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.brandName, dataBrandName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.colorAndSize, colorAndSizeColorCodeAndName);
            // The adapter receives the bg_image_placeholder drawable together with the URL, which
            // may be null.
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.imageUrl(this.img, dataImageUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.img.getContext(),R.drawable.bg_image_placeholder));
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.productName, dataProductNameVisible, null, null);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.purchased, dataInMyCloset, null, null);
        }
        // Both chip views share one flag, so they always show or hide together.
        if ((dirtyFlags & 0xcL) != 0) {

            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.circle, showColorChipBoolean, null, null);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.circleBorder, showColorChipBoolean, null, null);
        }
        // The listener is attached only on a full refresh; it reads the current fields when
        // clicked, so later setter calls need no reattachment.
        if ((dirtyFlags & 0x8L) != 0) {

            this.rootView.setOnClickListener(mCallback19);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.dorritor.circle.architecture.ui.tips.detail.search.TipsTagItemDetailSearchViewModel viewModel = mViewModel;
        // data
        com.dorritor.circle.architecture.ui.tag.detail.TagOutfitItemData data = mData;



        // The fields are copied to locals before use. A tap before setViewModel does nothing,
        // while a null data is passed on as it is.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.searchItemClickEvent(data);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): showColorChip
        flag 3 (0x8L): null
        flag 4 (0x10L): data.productName == null
        flag 5 (0x20L): data.productName != null
    flag mapping end*/
}
