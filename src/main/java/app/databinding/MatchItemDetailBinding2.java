/*
 * Binds a MatchItItemDetail and a selected flag onto an item detail layout: three text values, a
 * colour-chip image, a thumbnail loaded from a URL and a group shown only while selected.
 * setSelected sets bit 1, setItem bit 2 and invalidateAll bit 4, and each requests a rebind.
 * executeBindings clears the mask under a lock; bit 4 falls in both masks, so an item change never
 * touches the selection group and a selection change never touches the item views. On a full
 * invalidate the colour view is also hidden.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;

import com.fastretailing.renleria.R;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.dorritor.circle.architecture.ui.match.MatchItItemDetail;
import androidx.core.content.ContextCompat;
import app.support.BindingAdapters;
import adapters.TextBindingAdapter;

public class MatchItemDetailBinding2 extends MatchItemDetailBinding {
    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds;
    private final ConstraintLayout container;
    private long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // Views with no binding expressions are found by id at slots 8 to 13; slots 0 to 7 are
        // found through their tags.
        sparseIntArray.put(R.id.toolbar, 8);
        sparseIntArray.put(com.fastretailing.renleria.R.id.content, 9);
        sparseIntArray.put(R.id.itemSizeTitle, 10);
        sparseIntArray.put(R.id.expandedSize, 11);
        sparseIntArray.put(R.id.tagItem, 12);
        sparseIntArray.put(R.id.loading_progress, 13);
    }

    public MatchItemDetailBinding2(DataBindingComponent bindingComponent, View root) {
        // Fourteen slots, one more than the highest index 13 in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includedLayouts, viewIds));
    }

    private MatchItemDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the layout's view type at that slot, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 0, (TextView) bindings[2], (ImageView) bindings[4], (TextView) bindings[5], (ConstraintLayout) bindings[9], (FlexboxLayout) bindings[11], (ImageView) bindings[1], (TextView) bindings[10], (RelativeLayout) bindings[13], (TextView) bindings[3], (TextView) bindings[6], (Group) bindings[7], (MaterialButton) bindings[12], (Toolbar) bindings[8]);
        this.nameView.setTag(null);
        this.imageView.setTag(null);
        this.priceView.setTag(null);
        this.thumbnailView.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.sizeView.setTag(null);
        this.colorView.setTag(null);
        this.groupView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 sits in both masks in executeBindings (5 and 6), so a full invalidate
            // refreshes both the item views and the group.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setItem(MatchItItemDetail Item) {
        this.mItem = Item;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // Notifies listeners with the item's generated id, then schedules executeBindings.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean selected = this.mSelected;
        MatchItItemDetail item = this.mItem;
        // Non-zero for a selection change (bit 1) or a full invalidate (bit 4).
        long selectedFlags = dirtyFlags & 5;
        // Non-zero for a new item (bit 2) or a full invalidate (bit 4).
        long itemFlags = dirtyFlags & 6;
        String productName;
        String brandName;
        String colorLabel;
        String colorChip;
        String sourceImage;
        boolean colorChipVisible;
        if (itemFlags != 0) {
            if (item != null) {
                productName = item.getProductName();
                brandName = item.getBrandName();
                colorLabel = item.getColorLabel();
                colorChip = item.getColorChip();
                sourceImage = item.getSourceImage();
            } else {
                sourceImage = null;
                productName = null;
                brandName = null;
                colorLabel = null;
                colorChip = null;
            }
            // Only an empty string hides the chip: null gives visible true, "" gives false and
            // "#fff" gives true.
            colorChipVisible = !(colorChip != null ? colorChip.isEmpty() : false);
        } else {
            colorChipVisible = false;
            sourceImage = null;
            productName = null;
            brandName = null;
            colorLabel = null;
            colorChip = null;
        }
        if (itemFlags != 0) {
            // The view named nameView receives the brand name; priceView gets the colour label and
            // sizeView the product name below.
            TextBindingAdapter.setText(this.nameView, brandName);
            // The chip string is the image source, with the circle drawable as the fallback;
            // visibility is set just after from the empty-string test.
            BindingAdapters.loadImage(this.imageView, colorChip, ContextCompat.getDrawable(this.imageView.getContext(), R.drawable.ic_circle), false, false);
            BindingAdapters.setVisible(this.imageView, colorChipVisible, null, null);
            TextBindingAdapter.setText(this.priceView, colorLabel);
            // Loads the thumbnail from the item's image URL with a placeholder drawable from the
            // view's context.
            BindingAdapters.loadImageUrl(this.thumbnailView, sourceImage, ContextCompat.getDrawable(this.thumbnailView.getContext(), R.drawable.bg_image_placeholder));
            TextBindingAdapter.setText(this.sizeView, productName);
        }
        // Runs only on a full invalidate, so the colour view is hidden at the first bind and on
        // later invalidates, and stays untouched by the setters.
        if ((dirtyFlags & 4) != 0) {
            BindingAdapters.setVisible(this.colorView, false, null, null);
        }
        if (selectedFlags != 0) {
            // Shows the group exactly when selected is true; the primitive field is false until
            // setSelected is called.
            BindingAdapters.setVisible(this.groupView, selected, null, null);
        }
    }
}
