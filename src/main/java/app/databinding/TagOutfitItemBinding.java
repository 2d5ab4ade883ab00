/*
 * Binds a tag-search outfit row from three variables: an item record, a selected flag and a view
 * model. Each setter stores its value, raises its own dirty bit (item 0x1, view model 0x2,
 * selected 0x4) and requests a rebind; invalidateAll raises 0x8. executeBindings rewrites only the
 * views tied to the raised bits: item fields feed the text, image and visibility views, the
 * selected flag toggles two image views, and a full pass attaches the click listener. Clicks
 * return through ClickHandler to _internalCallbackOnClick, which reads the view model and item at
 * click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import callback.ClickHandler;
import androidx.core.content.ContextCompat;
import app.support.BindingAdapters;

import com.fastretailing.renleria.R;
import com.dorritor.circle.architecture.ui.tag.detail.TagOutfitItemData;
import com.dorritor.circle.architecture.ui.tag.detail.search.TagItemDetailSearchViewModel;

public class TagOutfitItemBinding extends TagItemDetailSearchBinding
    implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // content has an id but no expression. It fills slot 8 and goes to the parent as a
        // ConstraintLayout; slot 0 is the root, so mapBindings needs nine slots.
        sViewsWithIds.put(R.id.content, 8);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x8 before
     * any pass runs.
     */
    private long dirtyFlags = -1L;
    private final View.OnClickListener clickCallback;

    public TagOutfitItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TagOutfitItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (ImageView) bindings[5]
            , (ImageView) bindings[4]
            , (TextView) bindings[6]
            , (ConstraintLayout) bindings[8]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (ConstraintLayout) bindings[0]
            );
        this.nameText.setTag(null);
        this.thumbnail.setTag(null);
        this.checkIcon.setTag(null);
        this.priceText.setTag(null);
        this.arrow.setTag(null);
        this.brandText.setTag(null);
        this.sizeText.setTag(null);
        this.footerLayout.setTag("normal");
        setRootTag(root);
        // ClickHandler calls back into _internalCallbackOnClick with source id 1. It is built
        // before invalidateAll so the first full pass has a listener to attach.
        clickCallback = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        TagItemDetailSearchViewModel viewModel = this.viewModel;
        TagOutfitItemData mData = this.mData;
        if (viewModel != null) {
            viewModel.searchItemClickEvent(mData);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TagOutfitItemData mData = this.mData;
        Boolean mSelected = this.mSelected;
        // 0x9 means an item change or a full pass. A view-model change alone (0x2) leaves every
        // view as it was.
        long dataDirty = dirtyFlags & 0x9L;
        boolean productNameVisible = false;
        boolean dataIsInMyCloset;
        String dataProductName;
        String dataColorCodeAndName;
        String dataImageUrl;
        String dataBrandName;
        boolean dataProductNameNotNull;
        if (dataDirty != 0) {
            if (mData != null) {
                dataIsInMyCloset = mData.isInMyCloset();
                dataImageUrl = mData.getImageUrl();
                dataProductName = mData.getProductName();
                dataBrandName = mData.getBrandName();
                dataColorCodeAndName = mData.getColorCodeAndName();
            } else {
                dataIsInMyCloset = false;
                dataColorCodeAndName = null;
                dataImageUrl = null;
                dataProductName = null;
                dataBrandName = null;
            }
            dataProductNameNotNull = dataProductName != null;
            if (dataDirty != 0) {
                // 0x20 marks a present product name, 0x10 a missing one
                if (dataProductNameNotNull) {
                    // These extra bits live only in the local copy of the flags, so they steer the
                    // checks below without leaking into the next pass.
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        } else {
            dataProductNameNotNull = false;
            dataIsInMyCloset = false;
            dataColorCodeAndName = null;
            dataBrandName = null;
            dataImageUrl = null;
            dataProductName = null;
        }
        // 0xc means a selected change or a full pass.
        long selectedDirty = dirtyFlags & 0xcL;
        boolean safeUnboxMSelected;
        if (selectedDirty != 0) {
            // safeUnbox maps a null Boolean to false, so an unset selection hides both image
            // views.
            safeUnboxMSelected = ViewDataBinding.safeUnbox(mSelected);
        } else {
            safeUnboxMSelected = false;
        }
        // Trace: a product name of "" raises 0x20 and isEmpty is true, so the result is false and
        // brandText is hidden. A null name raises 0x10 instead, also giving false. A name of "Tee"
        // gives true.
        boolean dataProductNameNotEmpty = (0x20L & dirtyFlags) != 0
                ? !(dataProductName != null ? dataProductName.isEmpty() : false) : false;
        long itemDirty = 0x9L & dirtyFlags;
        if (itemDirty != 0 && dataProductNameNotNull) {
            productNameVisible = dataProductNameNotEmpty;
        }
        if (itemDirty != 0) {
            // Item values map to views as the code wires them: the brand name to nameText, color
            // code and name to priceText, and the image URL loaded into arrow with a placeholder
            // drawable.
            TextBindingAdapter.setText(this.nameText, dataBrandName);
            TextBindingAdapter.setText(this.priceText, dataColorCodeAndName);
            ImageView arrow = this.arrow;
            BindingAdapters.loadImage(arrow, dataImageUrl,
                    ContextCompat.getDrawable(arrow.getContext(), com.fastretailing.renleria.R.drawable.bg_image_placeholder));
            BindingAdapters.setVisible(this.brandText, productNameVisible, null, null);
            // sizeText is shown only when the item reports isInMyCloset; a null item hides it.
            BindingAdapters.setVisible(this.sizeText, dataIsInMyCloset, null, null);
        }
        if (selectedDirty != 0) {
            BindingAdapters.setVisible(this.thumbnail, safeUnboxMSelected, null, null);
            BindingAdapters.setVisible(this.checkIcon, safeUnboxMSelected, null, null);
        }
        // Only a full pass attaches the listener. Because the listener reads the current view
        // model and item on each click, later setter calls need no reattachment.
        if ((dirtyFlags & 0x8L) != 0) {
            this.footerLayout.setOnClickListener(clickCallback);
        }
    }
    @Override
    public void setItemData(TagOutfitItemData Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 is picked up by the 0x9 mask, so the item views are rewritten on the next
            // pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setSelected(Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    @Override
    public void setViewModel(TagItemDetailSearchViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Nothing in executeBindings reads bit 0x2; the new view model takes effect through
            // the click callback.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }
}
