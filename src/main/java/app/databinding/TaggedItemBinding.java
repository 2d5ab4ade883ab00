/*
 * Binds a TaggedItem to brand, colour-code-and-size and product-name texts whose style depends on
 * the item's image name, and sends taps on one layout to the view model. setTaggedItem and
 * setViewModel set dirty bits 0x1 and 0x2, and invalidateAll sets 0x4. executeBindings acts only
 * on 0x1 or 0x4, and the view model is read only when a tap arrives. Whether the image name is
 * empty decides the line count, the text colour, which views are shown and whether the tap is
 * wired.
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
import com.dorritor.circle.architecture.ui.explore.ExploreGalroLioViewModel;
import com.dorritor.circle.ui.explore.detail.businessmodel.TaggedItem;

import app.adapters.TextBindingAdapter;
import app.adapters.ViewBindingAdapters;
import callback.ClickHandler;
import app.support.BindingAdapters;

/**
 * Bit 0x1 marks a new item, 0x2 a new view model and 0x4 a full invalidation.
 */
public class TaggedItemBinding extends ExploreOutfitItemBaseBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six views found by id take slots 6 to 11; slots 0 to 5 are the views that get bound.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgSuggestion, 6);
        sViewsWithIds.put(R.id.bottom_container, 7);
        sViewsWithIds.put(R.id.tutorial_layout, 8);
        sViewsWithIds.put(R.id.tutorial_tip_triangle, 9);
        sViewsWithIds.put(R.id.tutorial_msg, 10);
        sViewsWithIds.put(R.id.closeTutorial, 11);
    }

    private long mDirtyFlags = -1L;

    private final View.OnClickListener mCallback1;

    public TaggedItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private TaggedItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the base constructor's parameter order, otherwise views land in
        // the wrong fields.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[7], (TextView) bindings[5], (LinearLayout) bindings[11], (ImageView) bindings[6], (ImageView) bindings[4], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[8], (TextView) bindings[10], (ImageView) bindings[9], (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        this.titleView.setTag(null);
        this.avatar.setTag(null);
        this.priceLayout.setTag(null);
        this.nameView.setTag(null);
        this.priceView.setTag(null);
        this.sizeView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x4 is set, but because the pass tests 0x5 this still recomputes every view
            // driven by the item.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTaggedItem(TaggedItem taggedItem) {
        mTaggedItem = taggedItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public void setViewModel(ExploreGalroLioViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            // Nothing in the bind pass tests 0x2; the view model is read only at tap time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ExploreGalroLioViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;
        // taggedItem
        TaggedItem taggedItem = mTaggedItem;

        // A null view model makes the tap do nothing, but the item is passed on even when it is
        // null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onTaggedItemClick(taggedItem);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Bits are taken and cleared together under the lock, so a setter that races this pass
            // schedules a new pass instead of being lost.
            mDirtyFlags = 0;
        }
        String taggedItemProductName = null;
        boolean yes = false;
        boolean noneState = false;
        TaggedItem taggedItem = mTaggedItem;
        String taggedItemColorCodeNameAndSize = null;
        String taggedItemBrandName = null;
        boolean taggedItemProductNameJavaLangObjectIsEmpty1 = false;
        int nameViewAndroidColorTextTertiaryNameViewAndroidColorTextPrimary = 0;
        String taggedItemImageName = null;
        boolean noneStateInt = false;
        int noneStateInt2 = 0;
        boolean noneStateInt1 = false;
        boolean taggedItemShowMatchItButton = false;

        if ((dirtyFlags & 0x5L) != 0) {

                // A null item leaves all four strings null, and null then counts as non-empty in
                // the checks below.
                if ((taggedItem) != (null)) {
                    // read taggedItem.productName
                    taggedItemProductName = taggedItem.getProductName();
                    // read taggedItem.colorCodeNameAndSize
                    taggedItemColorCodeNameAndSize = taggedItem.getColorCodeNameAndSize();
                    // read taggedItem.brandName
                    taggedItemBrandName = taggedItem.getBrandName();
                    // read taggedItem.imageName
                    taggedItemImageName = taggedItem.getImageName();
                }

                // read taggedItem.productName.isEmpty()
                if ((taggedItemProductName) != (null)) {
                    taggedItemProductNameJavaLangObjectIsEmpty1 = taggedItemProductName.isEmpty();
                }

                // read taggedItem.imageName.isEmpty()
                if ((taggedItemImageName) != (null)) {
                    // noneStateInt is true only for a non-null, empty image name; a null name
                    // leaves it false, so the item is treated as having an image.
                    noneStateInt = taggedItemImageName.isEmpty();
                }

            if ((dirtyFlags & 0x5L) != 0) {
                if(noneStateInt) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x80L;
                }
            }

            // A null or non-empty product name keeps sizeView's visibility flag true; only an
            // empty string turns it false.
            noneStateInt1 = !taggedItemProductNameJavaLangObjectIsEmpty1;
            // Example: image name "" gives the tertiary colour and two lines, while "a.png" gives
            // the primary colour and one line.
            nameViewAndroidColorTextTertiaryNameViewAndroidColorTextPrimary = ViewDataBinding.getColorFromResource(nameView, noneStateInt ? R.color.text_tertiary : R.color.text_primary);
            noneState = !noneStateInt;
            noneStateInt2 = noneStateInt ? 2 : 1;

            if ((dirtyFlags & 0x5L) != 0) {
                if(noneState) {
                    // Bit 0x40 gates the read of showMatchItButton below, which happens only for
                    // items treated as having an image.
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
        }

        // read taggedItem.showMatchItButton
        if ((dirtyFlags & 0x40L) != 0 && (taggedItem) != (null)) {
            taggedItemShowMatchItButton = taggedItem.getShowMatchItButton();
        }
        // Example: image "a.png" with showMatchItButton true makes yes true, while image "" leaves
        // it false.
        if ((dirtyFlags & 0x5L) != 0 && noneState) {
            // the match-it button is only shown for items with an image
            yes = taggedItemShowMatchItButton;
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            BindingAdapters.setVisible(this.titleView, yes, null, null);
            BindingAdapters.setVisible(this.avatar, noneState, null, null);
            // The tap handler goes to priceLayout together with noneState, the same flag that
            // drives the avatar's visibility.
            ViewBindingAdapters.setOnClick(this.priceLayout, mCallback1, noneState);
            this.nameView.setMaxLines(noneStateInt2);
            // nameView shows the brand name and priceView the colour-code-and-size text, each
            // limited to the line count chosen above.
            TextBindingAdapter.setText(this.nameView, taggedItemBrandName);
            this.nameView.setTextColor(nameViewAndroidColorTextTertiaryNameViewAndroidColorTextPrimary);
            this.priceView.setMaxLines(noneStateInt2);
            TextBindingAdapter.setText(this.priceView, taggedItemColorCodeNameAndSize);
            TextBindingAdapter.setText(this.sizeView, taggedItemProductName);
            BindingAdapters.setVisible(this.sizeView, noneStateInt1, null, null);
        }
    }
}
