/*
 * Binds one outfit row. A TagOutfitItemData supplies the brand, product name, colour and image. A
 * selected flag shows or hides a badge and an image. A click reports the item to a
 * TagSearchViewModel owner. Each setter stores a value, sets its dirty bit and requests a rebind.
 * executeBindings snapshots and clears the bits, then touches only the views whose inputs changed,
 * with 0x8 meaning a full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.support.BindingAdapters;
import app.tag.search.TagSearchViewModel;
import androidx.core.content.ContextCompat;
import adapters.TextBindingAdapter;
import callback.ClickHandler;

import com.fastretailing.renleria.R;
import com.dorritor.circle.architecture.ui.tag.detail.TagOutfitItemData;

public class ItemTagOutfitBinding extends TagOutfitItemBindingBase implements ClickHandler.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The content view has no binding tag. It is found by id and stored at index 8, so the
        // array has nine slots and tagged views fill indexes 0 to 7.
        sViewsWithIds.put(R.id.content, 8);
    }
    private final View.OnClickListener mCallback1;

    private long dirtyFlags = -1;
    public ItemTagOutfitBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemTagOutfitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not index order; for example, index 2 is
        // the first view passed. Several arguments share a type, so a reordering on either side
        // would swap views without a compile error.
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
        // Clears the tags that mapBindings used to find the views. footerContainer gets the string
        // "normal" instead.
        this.titleView.setTag(null);
        this.badgeView.setTag(null);
        this.imageView.setTag(null);
        this.priceView.setTag(null);
        this.iconView.setTag(null);
        this.subtitleView.setTag(null);
        this.captionView.setTag(null);
        this.footerContainer.setTag("normal");
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the starting -1 with only the full-refresh bit. The first pass then
                // sets every view and attaches the click listener.
                dirtyFlags = 0x8L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // owner
        TagSearchViewModel owner = mOwner;
        // item
        com.dorritor.circle.architecture.ui.tag.detail.TagOutfitItemData item = mItem;

        // owner != null
        boolean ownerJavaLangObjectNull = false;



        ownerJavaLangObjectNull = (owner) != (null);
        // With no owner the click is dropped. When an owner exists, the item is passed even if it
        // is null.
        if (ownerJavaLangObjectNull) {



            owner.searchItemClickEvent(item);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock makes a setter running mid-pass mark bits for
            // the next pass instead of losing them.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field item
        com.dorritor.circle.architecture.ui.tag.detail.TagOutfitItemData item = mItem;
        // field selected
        java.lang.Boolean selected = mSelected;
        // field item.productName
        java.lang.String itemProductName = null;
        // field item.colorCodeAndName
        java.lang.String itemColorCodeAndName = null;
        // field item.imageUrl
        java.lang.String itemImageUrl = null;
        // field item.brandName
        java.lang.String itemBrandName = null;
        // field selected
        boolean selectedBoolean = false;
        // field item.inMyCloset
        boolean itemInMyCloset = false;
        // item.productName!=null ? !item.productName.isEmpty() : false
        boolean itemProductNameGetNameIsEmpty1FalseGetNameIsEmpty2 = false;
        // field item.productName!=null
        boolean itemProductNameJavaLangObjectNull = false;
        // field item.productName.isEmpty()
        boolean itemProductNameIsEmpty = false;

        // 0x9 is the item bit (0x1) or full refresh (0x8). If item is null, every item-derived
        // local stays null or false, so the subtitle and caption are both hidden.
        if ((dirtyFlags & 0x9L) != 0) {

            if (item != null) {
                // read item.inMyCloset
                itemInMyCloset = item.isInMyCloset();
                // read item.imageUrl
                itemImageUrl = item.getImageUrl();
                // read item.productName
                itemProductName = item.getProductName();
                // read item.brandName
                itemBrandName = item.getBrandName();
                // read item.colorCodeAndName
                itemColorCodeAndName = item.getColorCodeAndName();
            }
            // read item.productName!=null
            itemProductNameJavaLangObjectNull = (itemProductName) != (null);

            if((dirtyFlags & 0x9L) != 0) {
                if(itemProductNameJavaLangObjectNull) {
                        // These bits land on the local copy only, never on the field. 0x20 marks a
                        // non-null productName and enables the isEmpty read below. 0x10 marks a
                        // null one.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // 0xc is the selected bit (0x4) or full refresh. safeUnbox turns a null selected into
        // false.
        if ((dirtyFlags & 0xcL) != 0) {




                // read ViewDataBinding.safeUnbox(selected)
                selectedBoolean = ViewDataBinding.safeUnbox(selected);
        }
        // Runs only when productName is non-null, so isEmpty cannot throw.
        if ((dirtyFlags & 0x20L) != 0) {

                // read item.productName.isEmpty()
                itemProductNameIsEmpty = (itemProductName != null) ? itemProductName.isEmpty() : false;
        }
        // Subtitle visibility, traced: "Tee" sets 0x20, isEmpty is false, so the subtitle is
        // visible. "" makes isEmpty true, so it is hidden. null skips this block, the flag stays
        // false, and it is hidden.
        if ((dirtyFlags & 0x9L) != 0 && itemProductNameJavaLangObjectNull) {
            // read item.productName!=null ? !item.productName.isEmpty() : false
            itemProductNameGetNameIsEmpty1FalseGetNameIsEmpty2 = ((dirtyFlags & 0x20L) != 0) ? !itemProductNameIsEmpty : false;
        }

        if ((dirtyFlags & 0x9L) != 0) {

            // The brand goes to titleView and the colour code and name go to priceView. The image
            // URL goes to iconView, with a placeholder drawable. inMyCloset later drives
            // captionView's visibility.
            TextBindingAdapter.setText(this.titleView, itemBrandName);
            TextBindingAdapter.setText(this.priceView, itemColorCodeAndName);
            BindingAdapters.setImageUrl(this.iconView, itemImageUrl, ContextCompat.getDrawable(this.iconView.getContext(), com.fastretailing.renleria.R.drawable.bg_image_placeholder));
            // The subtitle's text and visibility both depend on productName.
            TextBindingAdapter.setText(this.subtitleView, itemProductName);
            BindingAdapters.setVisible(this.subtitleView, itemProductNameGetNameIsEmpty1FalseGetNameIsEmpty2, null, null);
            BindingAdapters.setVisible(this.captionView, itemInMyCloset, null, null);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // badgeView and imageView show and hide together, from the same unboxed selected
            // value.
            BindingAdapters.setVisible(this.badgeView, selectedBoolean, null, null);
            BindingAdapters.setVisible(this.imageView, selectedBoolean, null, null);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener is attached only on a full refresh. It reads mOwner and mItem at click
            // time, so later setItem or setOwner calls need no new listener.
            this.footerContainer.setOnClickListener(mCallback1);
        }
    }

    @Override
    public void setItem(TagOutfitItemData item) {
        // The field is stored before the bit is set, so the rebind this triggers reads the new
        // item.
        this.mItem = item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setSelected(Boolean selected) {
        this.mSelected = selected;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public void setOwner(TagSearchViewModel owner) {
        this.mOwner = owner;
        synchronized(this) {
            // executeBindings tests 0x2 nowhere, so a new owner affects only later clicks.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): owner
        flag 2 (0x4L): selected
        flag 3 (0x8L): null
        flag 4 (0x10L): item.productName == null
        flag 5 (0x20L): item.productName != null
    flag mapping end*/
}
