/*
 * Shows one tagged item: brand name, colour-code-and-size line and product name in three text
 * views, a badge image, and an info layout that reports taps to a TipsDetailViewModel. Whether the
 * item's image name is empty decides the badge visibility, the click setting, the name colour and
 * the line limit. Bits are 0x1 for taggedItem, 0x2 for viewModel and 0x4 for refresh. Only 0x1 and
 * 0x4 update views, since the view model is read at tap time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import adapters.ViewBindingAdapters;
import callback.ClickHandler;
import app.support.BindingAdapters;
import com.fastretailing.renleria.R;
import com.dorritor.circle.architecture.ui.tips.tipsdetail.TipsDetailViewModel;
import com.dorritor.circle.ui.explore.detail.businessmodel.TaggedItem;

public class TaggedItemBinding2 extends TipsDetailBinding5 implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts mIncludes = null;
    private static final SparseIntArray mViewsWithIds = new SparseIntArray();

    static {
        // Slots 5 to 7 come from these ids; slots 0 to 4 are views the layout marks, and their
        // tags are cleared below.
        mViewsWithIds.put(R.id.imgSuggestion, 5);
        mViewsWithIds.put(R.id.bottom_container, 6);
        mViewsWithIds.put(R.id.btn_mix_match, 7);
    }

    private long mDirtyFlags = -1L;
    private final View.OnClickListener itemClickListener;

    public TaggedItemBinding2(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(
                component, root, 8, mIncludes, mViewsWithIds));
    }

    private TaggedItemBinding2(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (TextView) bindings[7]
                , (ImageView) bindings[5]
                , (ImageView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.badgeImage.setTag(null);
        this.infoLayout.setTag(null);
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        this.countText.setTag(null);

        setRootTag(root);
        // listeners
        itemClickListener = new ClickHandler(this, 1);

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
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int index, View view) {
        TipsDetailViewModel vm = viewModel;
        TaggedItem taggedItem = this.taggedItem;
        if (vm != null) {
            // Posts the item held at tap time; with no view model the tap does nothing.
            vm.postItemSelected(taggedItem);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TaggedItem taggedItem = this.taggedItem;
        long taggedItemDirty = dirtyFlags & 0x5L;
        boolean hasImage = false;
        java.lang.String taggedItemProductName;
        java.lang.String taggedItemColorCodeNameAndSize;
        java.lang.String taggedItemBrandName;
        boolean hasProductName;
        int nameTextColor;
        int maxLines;

        if (taggedItemDirty != 0) {
            java.lang.String taggedItemImageName;
            if (taggedItem != null) {
                taggedItemProductName = taggedItem.getProductName();
                taggedItemColorCodeNameAndSize = taggedItem.getColorCodeNameAndSize();
                taggedItemBrandName = taggedItem.getBrandName();
                taggedItemImageName = taggedItem.getImageName();
            } else {
                taggedItemImageName = null;
                taggedItemProductName = null;
                taggedItemColorCodeNameAndSize = null;
                taggedItemBrandName = null;
            }
            // A null product name counts as not empty, so hasProductName is true and countText
            // stays visible while showing null text.
            boolean productNameIsEmpty = taggedItemProductName != null ? taggedItemProductName.isEmpty() : false;
            boolean imageNameIsEmpty = false;
            // A null image name also counts as not empty. Example: with no taggedItem at all,
            // hasImage is true, maxLines is 1, the colour is primary and every text is null.
            if (taggedItemImageName != null) {
                imageNameIsEmpty = taggedItemImageName.isEmpty();
            }
            if (taggedItemDirty != 0) {
                dirtyFlags |= imageNameIsEmpty ? 0x50L : 0x28L;
            }
            hasProductName = !productNameIsEmpty;
            // An empty image name gives the tertiary colour and up to 2 lines; any other image
            // name, including null, gives the primary colour and 1 line.
            nameTextColor = ViewDataBinding.getColorFromResource(nameText, imageNameIsEmpty ? R.color.text_tertiary : R.color.text_primary);
            maxLines = imageNameIsEmpty ? 2 : 1;
            hasImage = !imageNameIsEmpty;
        } else {
            // These defaults never reach the views, because the updates below use the same 0x5
            // mask that skipped the branch above.
            maxLines = 0;
            hasProductName = false;
            nameTextColor = 0;
            taggedItemProductName = null;
            taggedItemColorCodeNameAndSize = null;
            taggedItemBrandName = null;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setVisible(this.badgeImage, hasImage, null, null);
            // hasImage goes to the adapter together with the listener, which is the same object on
            // every pass.
            ViewBindingAdapters.setOnClick(this.infoLayout, itemClickListener, hasImage);
            this.nameText.setMaxLines(maxLines);
            TextBindingAdapter.setText(this.nameText, taggedItemBrandName);
            this.nameText.setTextColor(nameTextColor);
            // priceText shares nameText's line limit, so both grow to 2 lines together when the
            // image name is empty.
            this.priceText.setMaxLines(maxLines);
            TextBindingAdapter.setText(this.priceText, taggedItemColorCodeNameAndSize);
            TextBindingAdapter.setText(this.countText, taggedItemProductName);
            BindingAdapters.setVisible(this.countText, hasProductName, null, null);
        }
    }

    @Override
    public void setTaggedItem(TaggedItem TaggedItem) {
        this.taggedItem = TaggedItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public void setViewModel(TipsDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }
}
