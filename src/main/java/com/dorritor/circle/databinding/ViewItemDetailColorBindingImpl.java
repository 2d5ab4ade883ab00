/*
 * Shows one color option of an item: its chip image, a label built from the color code and name,
 * and whether it is the color of the item currently displayed, which is decided by comparing the
 * two objects' imName values. The three setters store a value, set their dirty bit under the
 * instance lock, notify listeners by id and request a rebind. executeBindings snapshots and clears
 * the bits, then groups its work by mask. The label, image and root tag depend only on the color
 * item, the selection state depends on the color item and the item detail, and the visibility of
 * chip versus label depends on hasEmptyColorChip. The rebind-all bit is in every mask, so the
 * first pass, requested from the constructor, sets everything.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt;
import com.dorritor.circle.data.model.AvailableColorItems;
import com.dorritor.circle.data.model.ItemDetail;

public class ViewItemDetailColorBindingImpl extends ViewItemDetailColorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout mboundView2;

    // bit 0: availableColorItem, bit 1: itemDetail, bit 2: hasEmptyColorChip, bit 3: rebind everything
    private long mDirtyFlags = -1L;

    public ViewItemDetailColorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns five views at indices 0 to 4, which the private constructor maps as
        // 0 to circleRootView, 1 to sizeTv, 2 to the inner ConstraintLayout, 3 to colorView and 4
        // to selected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewItemDetailColorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[3]
            , (View) bindings[4]
            , (TextView) bindings[1]
            );
        this.circleRootView.setTag(null);
        this.colorView.setTag(null);
        this.mboundView2 = (ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.selected.setTag(null);
        this.sizeTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 alone is enough, since the masks 0xb, 0x9 and 0xc all include it.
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
        // Each id is matched to one setter, and an unmatched id leaves every field unchanged and
        // returns false. A value of the wrong type for its id fails the cast.
        if (2 == variableId) {
            setAvailableColorItem((AvailableColorItems) variable);
        }
        else if (85 == variableId) {
            setItemDetail((ItemDetail) variable);
        }
        else if (38 == variableId) {
            setHasEmptyColorChip((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAvailableColorItem(@Nullable AvailableColorItems AvailableColorItem) {
        this.mAvailableColorItem = AvailableColorItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setItemDetail(@Nullable ItemDetail ItemDetail) {
        this.mItemDetail = ItemDetail;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    @Override
    public void setHasEmptyColorChip(@Nullable java.lang.Boolean HasEmptyColorChip) {
        this.mHasEmptyColorChip = HasEmptyColorChip;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(38);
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
            // Clearing the flags before reading the fields means a setter that runs during this
            // pass sets its bit again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AvailableColorItems availableColorItem = mAvailableColorItem;
        ItemDetail itemDetail = mItemDetail;
        java.lang.Boolean hasEmptyColorChip = mHasEmptyColorChip;

        java.lang.String colorViewAvailableColorItemGetColorChip = null;
        java.lang.String sizeTvGetColorLabelBuildString = null;
        java.lang.String availableColorItemImName = null;
        boolean availableColorItemImNameItemDetailImName = false;
        boolean itemDetailImNameAvailableColorItemImName1 = false;
        boolean hasEmptyColorChipBoolean = false;
        boolean hasNotEmptyColorChipBoolean = false;

        // Mask 0xb is bits 0, 1 and 3. A change to itemDetail alone (flags 0x2) runs this block to
        // redo the selection but skips the inner 0x9 block, so the label and chip image keep their
        // values.
        if ((dirtyFlags & 0xbL) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                java.lang.String realSizeTxtColorNameBuildString = null;
                java.lang.String realSizeTxtColorCode = null;
                // With a null color item, the chip value, the name and the code stay null.
                if (availableColorItem != null) {
                    realSizeTxtColorNameBuildString = availableColorItem.getColorName();
                    colorViewAvailableColorItemGetColorChip = availableColorItem.getColorChip();
                    realSizeTxtColorCode = availableColorItem.getColorCode();
                }
                // label reads "<color code> <color name>"
                sizeTvGetColorLabelBuildString = (realSizeTxtColorCode + " ") + realSizeTxtColorNameBuildString;
            }

            if (availableColorItem != null) {
                availableColorItemImName = availableColorItem.getImName();
            }
            java.lang.String itemDetailImName = null;
            if (itemDetail != null) {
                itemDetailImName = itemDetail.getImName();
            }
            // the chip of the item currently shown is selected and not clickable
            if (itemDetailImName != null) {
                // Both names must be non-null and equal for the option to count as selected: a
                // null detail name skips this check, and a null color-item name makes equals
                // return false.
                availableColorItemImNameItemDetailImName = itemDetailImName.equals(availableColorItemImName);
            }
            itemDetailImNameAvailableColorItemImName1 = !(availableColorItemImNameItemDetailImName);
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // safeUnbox turns a null Boolean into false, so an unset flag shows the chip
                // container and hides the label.
                hasEmptyColorChipBoolean = ViewDataBinding.safeUnbox(hasEmptyColorChip);

                hasNotEmptyColorChipBoolean = !(hasEmptyColorChipBoolean);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.circleRootView.setClickable(itemDetailImNameAvailableColorItemImName1);
            // The selection flag drives both the marker's visibility and the label's selected
            // state, so the two change together.
            ViewBindingAdaptersKt.setVisibleForBinding(this.selected, availableColorItemImNameItemDetailImName, null, null);
            ViewBindingAdaptersKt.setSelect(this.sizeTv, availableColorItemImNameItemDetailImName);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // On each pass where the color item changes, the root's tag is replaced with the
            // option's imName, which may be null.
            this.circleRootView.setTag(availableColorItemImName);
            // The ic_circle drawable is resolved from the image view's context on every pass that
            // runs this block.
            ViewBindingAdaptersKt.avatarUrl(this.colorView, colorViewAvailableColorItemGetColorChip, AppCompatResources.getDrawable(this.colorView.getContext(), R.drawable.ic_circle), false, false);
            TextViewBindingAdapter.setText(this.sizeTv, sizeTvGetColorLabelBuildString);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The two views are set to opposite states: true hides the chip container and shows
            // the label, while false or null does the reverse.
            ViewBindingAdaptersKt.setVisibleForBinding(this.mboundView2, hasNotEmptyColorChipBoolean, null, null);
            ViewBindingAdaptersKt.setVisibleForBinding(this.sizeTv, hasEmptyColorChipBoolean, null, null);
        }
    }
}
