/*
 * Binds one item card layout to the ItemBusinessModel held in mItem, filling an image, a pin text
 * and two name texts. Callers pass the model in through setItem or setVariable. Each setter sets a
 * bit in mDirtyFlags and asks for a rebind. executeBindings later copies and clears those bits
 * under the same lock, then pushes the model's values into the views. Bit 0x1 means the item
 * changed and bit 0x2 means a full refresh from invalidateAll; either bit makes every bound view
 * update.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt;

public class ComponentCardItemBindingImpl extends ComponentCardItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by resource id rather than by a binding tag go into slots 5 to 7 of the
        // array that mapBindings fills. Together with the other slots 0 to 4, this gives the 8
        // slots requested in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.left_guide_line, 5);
        sViewsWithIds.put(R.id.right_guide_line, 6);
        sViewsWithIds.put(R.id.pinView, 7);
    }

    public ComponentCardItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ComponentCardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are registered, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (com.dorritor.circle.architecture.widget.itemcard.GestureSupportConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that were used to locate these views now that each one is held in a
        // field.
        this.ivImage.setTag(null);
        this.pin.setTag(null);
        this.rootview.setTag(null);
        this.tvBrandName.setTag(null);
        this.tvItemName.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with bit 0x2 alone and schedules the
        // first pass, so the views are filled even before an item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // This is the same id that setItem reports through notifyPropertyChanged; any other id
        // returns false to mark it as unhandled.
        if (83 == variableId) {
            setItem((com.dorritor.circle.architecture.widget.itemcard.ItemBusinessModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.dorritor.circle.architecture.widget.itemcard.ItemBusinessModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // The bit is ORed in rather than assigned, so a pending full-refresh bit 0x2 survives
            // until executeBindings runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(83);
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
            // The flags are copied and zeroed together under the lock, so a setItem arriving
            // mid-pass sets a fresh bit and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String itemUrl = null;
        java.lang.String brandName = null;
        java.lang.String itemName = null;
        com.dorritor.circle.architecture.widget.itemcard.ItemBusinessModel item = mItem;
        boolean itemShowPin = false;
        boolean itemStared = false;
        java.lang.String itemStarCountString = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item all locals keep their defaults, so the texts become null, the
                // pin is deselected and showPin false is passed on. Example: setItem(null) sets
                // 0x1, 0x1 & 0x3 is nonzero, and the views are cleared this way.
                if (item != null) {
                    // read item.showPin
                    itemShowPin = item.getShowPin();
                    // read item.starCountString
                    itemStarCountString = item.getStarCountString();
                    // read item.stared
                    itemStared = item.isStared();
                    // read item.itemUrl
                    itemUrl = item.getItemUrl();
                    // read item.brandName
                    brandName = item.getBrandName();
                    // read item.itemName
                    itemName = item.getItemName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The placeholder drawable goes along with the URL, which is null when the item is
            // null.
            ViewBindingAdaptersKt.imageUrl(this.ivImage, itemUrl, AppCompatResources.getDrawable(this.ivImage.getContext(), R.drawable.bg_image_placeholder));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pin, itemStarCountString);
            this.pin.setSelected(itemStared);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.pin, itemShowPin, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBrandName, brandName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemName, itemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
