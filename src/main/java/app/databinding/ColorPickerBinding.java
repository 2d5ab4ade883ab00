/*
 * Binds one MatchItItemDetail onto a detail screen's views: product name, brand and summary text,
 * an image URL and several visibilities and a spacing. The constructor locates 26 views and then
 * calls invalidateAll; setItem and invalidateAll set bits in a shared dirty mask and request a
 * rebind. executeBindings takes and clears that mask under a lock, reads the item once and pushes
 * values only when the item or a full invalidate is pending. Whether the colour chip is an empty
 * string decides both the spacing and whether the manual colour code is consulted.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.fastretailing.renleria.R;
import com.google.android.material.appbar.AppBarLayout;
import com.dorritor.circle.architecture.ui.match.MatchItItemDetail;
import app.support.BindingAdapters;
import adapters.TextBindingAdapter;
import adapters.ViewBindingAdapters;

public class ColorPickerBinding extends MatchDetailBinding {
    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Maps layout ids of views with no binding expressions to their slots 6 to 25 in the bindings
     * array; slots 0 to 5 hold views found through their binding tags.
     */
    private static final SparseIntArray viewIds;
    /**
     * Bit 1 marks a new item and bit 2 a full invalidate; bits 4, 8, 16 and 32 are only added to
     * the local copy inside executeBindings. The initial -1 is replaced by 2 when the constructor
     * calls invalidateAll.
     */
    private long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.tool_bar, 6);
        sparseIntArray.put(R.id.matched_item_recycler, 7);
        sparseIntArray.put(R.id.app_bar, 8);
        sparseIntArray.put(R.id.item_container, 9);
        sparseIntArray.put(R.id.filter_container, 10);
        sparseIntArray.put(com.fastretailing.renleria.R.id.line1, 11);
        sparseIntArray.put(R.id.colorPickerRoot, 12);
        sparseIntArray.put(R.id.color_picker, 13);
        sparseIntArray.put(R.id.color_inner_ring_view, 14);
        sparseIntArray.put(R.id.default_color_palette_view, 15);
        sparseIntArray.put(R.id.vertical_divider_view, 16);
        sparseIntArray.put(R.id.transparency_view, 17);
        sparseIntArray.put(R.id.outfit_category_recycler, 18);
        sparseIntArray.put(R.id.line2, 19);
        sparseIntArray.put(R.id.loading_progress, 20);
        sparseIntArray.put(R.id.empty_view, 21);
        sparseIntArray.put(R.id.tutorial_layout, 22);
        sparseIntArray.put(R.id.tutorial_tip_triangle, 23);
        sparseIntArray.put(R.id.tutorial_msg, 24);
        sparseIntArray.put(R.id.closeTutorial, 25);
    }

    public ColorPickerBinding(DataBindingComponent bindingComponent, View root) {
        // 26 is the size of the bindings array, one more than the highest slot index 25 used in
        // the view-id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, includedLayouts, viewIds));
    }

    private ColorPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot in the layout, or construction fails
        // with a ClassCastException; 0 observed fields is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[8], (LinearLayout) bindings[25], (ImageView) bindings[4], (View) bindings[14], (LinearLayout) bindings[13], (LinearLayout) bindings[12], (View) bindings[15], (TextView) bindings[21], (ConstraintLayout) bindings[10], (TextView) bindings[3], (ConstraintLayout) bindings[9], (ImageView) bindings[1], (TextView) bindings[2], (View) bindings[11], (View) bindings[19], (RelativeLayout) bindings[20], (LinearLayout) bindings[0], (RecyclerView) bindings[7], (RecyclerView) bindings[18], (TextView) bindings[5], (Toolbar) bindings[6], (View) bindings[17], (ConstraintLayout) bindings[22], (TextView) bindings[24], (ImageView) bindings[23], (View) bindings[16]);
        // Clears the binding tags that mapBindings used to find the six bound views, leaving their
        // tag slots free.
        this.imageView1.setTag(null);
        this.valueView.setTag(null);
        this.iconView.setTag(null);
        this.captionView.setTag(null);
        this.footerLayout.setTag(null);
        this.sectionTitle.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full bind so every bound view is filled before the screen shows.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; a pending item bit is dropped, but bit 2 alone still makes
            // the mask & 3 test pass, so item views are rebound anyway.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, whether item change or full invalidate, counts as pending work.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever needs a rebind.
        return false;
    }

    @Override
    public void setItem(MatchItItemDetail Item) {
        // Only the flag update is synchronized; the item reference is written before it and read
        // later by executeBindings.
        this.mItem = Item;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Notifies property listeners with the generated id for this variable, then schedules
        // executeBindings.
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshotting and clearing under the lock means a setter that runs during this pass sets
        // a fresh bit that the next pass picks up.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MatchItItemDetail item = this.mItem;
        // Non-zero when setItem (bit 1) or invalidateAll (bit 2) is pending.
        long itemFlags = dirtyFlags & 3;
        boolean alwaysVisible = true;
        boolean imageVisible = false;
        String summary;
        String brandName;
        String sourceImage;
        boolean colorChipVisible;
        float spacing;
        String productName;
        boolean productNameVisible;
        if (itemFlags != 0) {
            String colorChip;
            // A null item makes every string null; the checks below then treat them as non-empty.
            if (item != null) {
                colorChip = item.getColorChip();
                summary = item.getSummary();
                brandName = item.getBrandName();
                sourceImage = item.getSourceImage();
                productName = item.getProductName();
            } else {
                colorChip = null;
                summary = null;
                brandName = null;
                sourceImage = null;
                productName = null;
            }
            boolean colorChipEmpty;
            // Only an empty string counts as empty; a null chip leaves colorChipEmpty false, so
            // colorChipVisible becomes true.
            if (colorChip != null) {
                colorChipEmpty = colorChip.isEmpty();
            } else {
                colorChipEmpty = false;
            }
            // Same rule for the product name: null gives visible true, "" gives false.
            boolean productNameEmpty = productName != null ? productName.isEmpty() : false;
            colorChipVisible = !colorChipEmpty;
            productNameVisible = !productNameEmpty;
            if (itemFlags != 0) {
                // Records the branch as extra bits: 40 is 8|32 when the chip is non-empty or null,
                // 20 is 4|16 when it is "". Bit 4 then opens the manual-colour check below; for
                // example, chip "" adds 20 and bit 4 is set.
                dirtyFlags |= !colorChipEmpty ? 40L : 20L;
            }
            // Reads the spacing from the section title's resources: the tiny spacing when the chip
            // is not empty, otherwise the zero spacing.
            spacing = this.sectionTitle.getResources()
                    .getDimension(!colorChipEmpty ? R.dimen.spacing_tiny : R.dimen.no_spacing);
        } else {
            // When neither the item nor a full invalidate is pending, these defaults are never
            // applied because the bind block below is skipped.
            spacing = 0.0f;
            productNameVisible = false;
            colorChipVisible = false;
            productName = null;
            summary = null;
            brandName = null;
            sourceImage = null;
        }
        boolean manualColorVisible;
        // Bit 4 comes only from the mask 20 above, so the manual colour code is read only when the
        // colour chip is an empty string.
        if ((dirtyFlags & 4) != 0) {
            String manualColorCode;
            if (item != null) {
                manualColorCode = item.getManualColorCode();
            } else {
                manualColorCode = null;
            }
            // A null code counts as visible and only "" hides; for example, code "A1" gives true.
            manualColorVisible = !(manualColorCode != null ? manualColorCode.isEmpty() : false);
        } else {
            manualColorVisible = false;
        }
        long bindFlags = dirtyFlags & 3;
        // Worked cases: chip "X" shows the image; chip "" with code "A1" shows it; chip "" with
        // code "" hides it.
        if (bindFlags != 0) {
            // without a colour chip the image still shows for a manual colour code
            imageVisible = !colorChipVisible ? manualColorVisible : alwaysVisible;
        }
        if (bindFlags != 0) {
            // Pushes every item-derived value in one block; the same mask & 3 test decides whether
            // any of them is refreshed.
            BindingAdapters.setVisible(this.imageView1, imageVisible, null, null);
            TextBindingAdapter.setText(this.valueView, productName);
            BindingAdapters.setVisible(this.valueView, productNameVisible, null, null);
            BindingAdapters.loadImageUrl(this.iconView, sourceImage, null);
            TextBindingAdapter.setText(this.captionView, brandName);
            // Applies the spacing chosen from the colour-chip test to the same view that receives
            // the summary text.
            ViewBindingAdapters.setSpacing(this.sectionTitle, spacing);
            TextBindingAdapter.setText(this.sectionTitle, summary);
        }
    }
}
