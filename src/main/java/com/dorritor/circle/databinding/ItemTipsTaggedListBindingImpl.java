/*
 * Binds a TaggedItem to the tagged-item row: the item's text fills the brand, product and
 * colour/size views. Whether the image name is empty decides the shop icon's visibility, the brand
 * colour, the line limits and whether the row is clickable. Setters record a bit in mDirtyFlags
 * (0x1 item, 0x2 view model, 0x4 full refresh) and request a rebind. executeBindings later takes
 * and clears the bits, and touches views only when 0x1 or 0x4 is set. Clicks on the row go through
 * mCallback74 to _internalCallbackOnClick, which passes the current item to the view model.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.ui.tips.tipsdetail.TipsDetailViewModel;
import com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt;
import com.dorritor.circle.generated.callback.OnClickListener;
import com.dorritor.circle.ui.explore.detail.businessmodel.TaggedItem;

public class ItemTipsTaggedListBindingImpl extends ItemTipsTaggedListBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Views with no bound expression are located by id into binding slots 5 to 7; slots 0 to 4
    // hold the tagged views, which gives the 8 passed to mapBindings.
    sViewsWithIds.put(R.id.imgSuggestion, 5);
    sViewsWithIds.put(R.id.bottom_container, 6);
    sViewsWithIds.put(R.id.btn_mix_match, 7);
  }

  @Nullable
  private final View.OnClickListener mCallback74;

  /**
   * Starts with every bit set until the constructor's invalidateAll narrows it to 0x4.
   */
  private long mDirtyFlags = -1L;

  public ItemTipsTaggedListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ItemTipsTaggedListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast pairs a binding slot with a constructor parameter, so the order matters: for
    // example, slot 4 is the shop icon and slot 0 the root container.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[6]
        , (TextView) bindings[7]
        , (ImageView) bindings[5]
        , (ImageView) bindings[4]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        );
    // Clears the tags used to locate the bound views once each view has its slot.
    this.shop.setTag(null);
    this.taggedItemContainer.setTag(null);
    this.tvBrandName.setTag(null);
    this.tvColorNameAndSize.setTag(null);
    this.tvProductName.setTag(null);
    setRootTag(root);
    // Source id 1 comes back as sourceId in _internalCallbackOnClick; since this is the only
    // callback, that method does not check the id.
    mCallback74 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces rather than ORs the flags; 0x4 alone refreshes every view because 0x4 & 0x5 is
        // non-zero.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns false for an id this binding does not handle, so the caller can tell the variable
    // was ignored.
    if (83 == variableId) {
      setItem((TaggedItem) variable);
    }
    else if (154 == variableId) {
      setVm((TipsDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable TaggedItem Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Bit 0x1 makes the next executeBindings reread every field of the item.
    notifyPropertyChanged(83);
    super.requestRebind();
  }
  public void setVm(@Nullable TipsDetailViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      // Bit 0x2 alone fails the 0x5 checks in executeBindings, so a new view model changes no
      // view; it is only read when the row is clicked.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(154);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (local field count 0), so changes inside the item show
    // only after setItem or invalidateAll is called again.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags under the lock means a setter that runs during binding
      // leaves its bit for the next pass instead of losing it.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TaggedItem item = mItem;
    String colorCodeNameAndSize = null;
    String productName = null;
    String brandName = null;
    String imageName = null;
    boolean productNameEmpty = false;
    boolean imageNameEmpty = false;
    boolean productNameVisible = false;
    boolean hasImage = false;
    int maxLines = 0;
    int brandNameColor = 0;

    // Runs for a new item or a full refresh; for example, flags 0x3 give 0x3 & 0x5 = 0x1, so the
    // views are refreshed.
    if ((dirtyFlags & 0x5L) != 0) {

        // With a null item every string stays null and both empty flags stay false, so the row is
        // laid out as if it had an image.
        if (item != null) {
            // read item.productName
            productName = item.getProductName();
            // read item.colorCodeNameAndSize
            colorCodeNameAndSize = item.getColorCodeNameAndSize();
            // read item.brandName
            brandName = item.getBrandName();
            // read item.imageName
            imageName = item.getImageName();
        }

        // A null product name counts as not empty: productNameEmpty stays false and the product
        // view stays visible with null text.
        if (productName != null) {
            productNameEmpty = productName.isEmpty();
        }
        if (imageName != null) {
            imageNameEmpty = imageName.isEmpty();
        }
        if((dirtyFlags & 0x5L) != 0) {
            if(imageNameEmpty) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
        }

        productNameVisible = !productNameEmpty;
        // items without an image get a dimmed brand name and two text lines
        brandNameColor = getColorFromResource(tvBrandName, imageNameEmpty ? R.color.text_tertiary : R.color.text_primary);
        maxLines = imageNameEmpty ? 2 : 1;
        // hasImage drives both the shop icon and clickability below. For example, imageName ""
        // hides the icon and makes the container unclickable, while null or "a.png" shows the icon
        // and keeps the row clickable.
        hasImage = !imageNameEmpty;
    }

    if ((dirtyFlags & 0x5L) != 0) {
        ViewBindingAdaptersKt.setVisibleForBinding(this.shop, hasImage, null, null);
        // The third argument sets the clickable state, so a row without an image keeps the
        // listener but does not respond to taps.
        ViewBindingAdapter.setOnClick(this.taggedItemContainer, mCallback74, hasImage);
        this.tvBrandName.setMaxLines(maxLines);
        TextViewBindingAdapter.setText(this.tvBrandName, brandName);
        this.tvBrandName.setTextColor(brandNameColor);
        this.tvColorNameAndSize.setMaxLines(maxLines);
        TextViewBindingAdapter.setText(this.tvColorNameAndSize, colorCodeNameAndSize);
        TextViewBindingAdapter.setText(this.tvProductName, productName);
        ViewBindingAdaptersKt.setVisibleForBinding(this.tvProductName, productNameVisible, null, null);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    TipsDetailViewModel vm = mVm;
    // A null item is passed on unchanged to the view model.
    TaggedItem item = mItem;

    // A click with no view model set does nothing.
    if (vm != null) {
        vm.taggedItemClicked(item);
    }
  }
}
