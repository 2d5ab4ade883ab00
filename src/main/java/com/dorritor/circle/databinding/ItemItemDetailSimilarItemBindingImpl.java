/*
 * Concrete binding that fills a similar-product card from a SimilarItem and sends taps on the card
 * to the ItemDetailViewModel. Each setter stores its value, ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings later copies and clears the flags under the lock. It pushes
 * brand, product name and image URL into the views when the item bit or the full-invalidate bit is
 * set. The click listener is attached only on a full invalidate, and it reads both variables at
 * tap time, so swapping the view model needs no view update.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemItemDetailSimilarItemBindingImpl extends ItemItemDetailSimilarItemBinding implements com.dorritor.circle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no id map, mapBindings fills its four slots from the binding tags on the root and
        // the three children. The constructor then clears those tags with setTag(null).
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback113;

    public ItemItemDetailSimilarItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemItemDetailSimilarItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.itemDetailSimilarBrand.setTag(null);
        this.itemDetailSimilarImage.setTag(null);
        this.itemDetailSimilarProduct.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Source id 1 comes back to _internalCallbackOnClick, which ignores it because there is
        // only one callback. The listener is created before invalidateAll so it exists when the
        // first pass attaches it.
        this.mCallback113 = new com.dorritor.circle.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit. The next pass rewrites the three views from
                // mSimilar (with nulls if no item is set) and attaches the click listener to the
                // root.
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

    /**
     * Routes a variable id to its typed setter: 124 goes to setSimilar, 151 to setViewModel, and
     * any other id returns false without changing anything. A value of the wrong type fails its
     * cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (124 == variableId) {
            setSimilar((com.dorritor.circle.data.model.SimilarItem) variable);
        }
        else if (151 == variableId) {
            setViewModel((itemdetail.ItemDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSimilar(@Nullable com.dorritor.circle.data.model.SimilarItem Similar) {
        this.mSimilar = Similar;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable itemdetail.ItemDetailViewModel ViewModel) {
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
        // The flags are copied and zeroed inside the lock. A setter that runs during the pass then
        // sets a fresh bit and gets its own rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorritor.circle.data.model.SimilarItem Similar = mSimilar;
        itemdetail.ItemDetailViewModel ViewModel = mViewModel;
        java.lang.String productName = null;
        java.lang.String sourceImageUrl = null;
        java.lang.String brandName = null;

        // Example: after only setSimilar, dirtyFlags is 0x1. Since 0x1 & 0x5 is nonzero, the texts
        // and image update. Since 0x1 & 0x4 is zero, the listener is not set again.
        if ((dirtyFlags & 0x5L) != 0) {
                if (Similar != null) {
                    // read Similar.productName
                    productName = Similar.getProductName();
                    // read Similar.sourceImageUrl
                    sourceImageUrl = Similar.getSourceImageUrl();
                    // read Similar.brandName
                    brandName = Similar.getBrandName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemDetailSimilarBrand, brandName);
            // The placeholder drawable is resolved on every such pass and handed to the imageUrl
            // adapter together with the URL, which may be null.
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.imageUrl(this.itemDetailSimilarImage, sourceImageUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.itemDetailSimilarImage.getContext(), com.dorritor.circle.R.drawable.bg_image_placeholder));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemDetailSimilarProduct, productName);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback113);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.dorritor.circle.data.model.SimilarItem Similar = mSimilar;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        itemdetail.ItemDetailViewModel ViewModel = mViewModel;

        viewModelJavaLangObjectNull = (ViewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            ViewModel.onSimilarItemClicked(Similar);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): similar
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
