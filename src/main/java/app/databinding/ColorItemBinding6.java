/*
 * Binds one color choice row. From an AvailableColorItems it loads the chip image and writes a
 * "code name" label. It compares the color's imName with the ItemDetail's imName to decide
 * clickability, the divider flag and label enabling. The sold-out flag gives the root layout and
 * the label opposite visibility flags. Each setter stores a value, sets its own dirty bit and
 * requests a rebind; executeBindings reads and clears the bits under the lock and updates only the
 * views whose inputs changed. Bit 0x8 from invalidateAll is part of every mask, so a full rebind
 * updates all views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;
import com.dorritor.circle.data.model.AvailableColorItems;
import com.dorritor.circle.data.model.ItemDetail;
import androidx.core.content.ContextCompat;
import textbinding.TextBindingAdapter;
import bindingadapter.ViewAdapter;

public class ColorItemBinding6 extends ColorItemBinding5 {

    private static final ViewDataBinding.IncludedLayouts sNoIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bits are 0x1 colorItems, 0x2 itemDetail, 0x4 sold-out flag and 0x8 full rebind. The value -1
     * keeps every bit set until the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public ColorItemBinding6(DataBindingComponent bindingComponent, View root) {
        // Five slots with a null id map, so every view is located by its binding tag: the
        // LinearLayout at 0, a TextView at 1, the root ConstraintLayout at 2, an ImageView at 3
        // and a plain View at 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sNoIncludes, sViewsWithIds));
    }

    private ColorItemBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (ImageView) bindings[3]
                , (View) bindings[4]
                , (TextView) bindings[1]
        );
        this.containerLayout.setTag(null);
        this.colorImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[2];
        this.rootLayout.setTag(null);
        this.dividerView.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone is enough because every mask in executeBindings (0xb, 0x9, 0xc) includes
            // it.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The fields are copied to locals once, so every view in this pass uses the same values.
        AvailableColorItems colorItems = this.colorItems;
        ItemDetail itemDetail = this.itemDetail;
        Boolean isSelected = this.isSelected;
        String colorItemsColorChip;
        String labelTextTextColorItemsColorCodeColorItemsColorName;
        String colorItemsImName;
        boolean itemDetailImNameEqualsColorItemsImName;
        boolean containerClickable;

        // 0xb means colors, item detail or a full rebind; a change to the sold-out flag alone
        // skips this block.
        if ((dirtyFlags & 0xbL) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                String colorItemsColorName;
                String colorItemsColorCode;
                if (colorItems != null) {
                    colorItemsColorName = colorItems.getColorName();
                    colorItemsColorChip = colorItems.getColorChip();
                    colorItemsColorCode = colorItems.getColorCode();
                } else {
                    colorItemsColorName = null;
                    colorItemsColorChip = null;
                    colorItemsColorCode = null;
                }
                // Example: code "09" and name "BLACK" give the label "09 BLACK".
                String colorCodeWithSpace = colorItemsColorCode + " ";
                labelTextTextColorItemsColorCodeColorItemsColorName = colorCodeWithSpace + colorItemsColorName;
            } else {
                labelTextTextColorItemsColorCodeColorItemsColorName = null;
                colorItemsColorChip = null;
            }
            // imName is read whenever bit 0x1 or 0x2 is set, because a new item detail must be
            // compared against the current color even when colorItems itself is unchanged.
            if (colorItems != null) {
                colorItemsImName = colorItems.getImName();
            } else {
                colorItemsImName = null;
            }
            String itemDetailImName;
            if (itemDetail != null) {
                itemDetailImName = itemDetail.getImName();
            } else {
                itemDetailImName = null;
            }
            // A null imName on the item detail counts as no match, which leaves the row clickable.
            // equals is called on the item side, so a null color imName also gives no match.
            if (itemDetailImName != null) {
                itemDetailImNameEqualsColorItemsImName = itemDetailImName.equals(colorItemsImName);
            } else {
                itemDetailImNameEqualsColorItemsImName = false;
            }
            // the color of the current item can't be picked again
            containerClickable = !itemDetailImNameEqualsColorItemsImName;
        } else {
            // These defaults are never applied, because the view updates that use them are gated
            // by the same 0xb mask.
            itemDetailImNameEqualsColorItemsImName = false;
            containerClickable = false;
            colorItemsImName = null;
            labelTextTextColorItemsColorCodeColorItemsColorName = null;
            colorItemsColorChip = null;
        }
        boolean isSelectedBoolean;
        boolean notSelectedBoolean;
        if ((dirtyFlags & 0xcL) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset sold-out flag gives the root
            // layout a visible flag of true and the label false.
            isSelectedBoolean = ViewDataBinding.safeUnbox(isSelected);
            notSelectedBoolean = ViewDataBinding.safeUnbox(!isSelectedBoolean);
        } else {
            isSelectedBoolean = false;
            notSelectedBoolean = false;
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.containerLayout.setClickable(containerClickable);
            // A match sets the divider's visible flag and enables the label; no match clears the
            // divider flag and disables the label.
            ViewAdapter.setVisibility(this.dividerView, itemDetailImNameEqualsColorItemsImName, null, null);
            ViewAdapter.setEnabled(this.labelText, itemDetailImNameEqualsColorItemsImName);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The container's view tag carries the color's imName (null when colorItems is null),
            // replacing the tag cleared in the constructor.
            this.containerLayout.setTag(colorItemsImName);
            ImageView colorImage = this.colorImage;
            // This runs only on colorItems changes or a full rebind, and the ic_circle drawable is
            // fetched from the image's own context each time.
            ViewAdapter.loadImage(colorImage, colorItemsColorChip,
                    ContextCompat.getDrawable(colorImage.getContext(), R.drawable.ic_circle), false, false);
            TextBindingAdapter.setText(this.labelText, labelTextTextColorItemsColorCodeColorItemsColorName);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Both flags come from the same sold-out value and are always opposite.
            ViewAdapter.setVisibility(this.rootLayout, notSelectedBoolean, null, null);
            ViewAdapter.setVisibility(this.labelText, isSelectedBoolean, null, null);
        }
    }

    @Override
    public void setColorItems(AvailableColorItems colorItems) {
        this.colorItems = colorItems;
        synchronized (this) {
            // Bit 0x1 reaches the chip, the label text, the container tag and the imName match
            // check.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setSoldOut(Boolean soldOut) {
        // Stored into isSelected, so sold-out drives the 0x4 visibility pair in executeBindings.
        this.isSelected = soldOut;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setItemDetail(ItemDetail itemDetail) {
        this.itemDetail = itemDetail;
        synchronized (this) {
            // Bit 0x2 only reaches the match-dependent views: clickability, the divider flag and
            // label enabling.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }
}
