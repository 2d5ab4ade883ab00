/*
 * Fills the color item's four view fields from the mapped views and sets the root LinearLayout's
 * bottom padding from isLastItem. The methods share mDirtyFlags, a bit set guarded by this
 * object's lock. Bit 0x1 marks a new isLastItem and 0x2 marks a full refresh. Setters and
 * invalidateAll set bits and request a rebind. executeBindings later takes and clears the bits in
 * one locked step, then applies the padding only if either bit was set.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dorritor.circle.R;

public class ItemSolmeRixColorBindingImpl extends ItemSolmeRixColorBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root, and
    // these slot numbers must match the casts in the private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.color_view, 1);
    sViewsWithIds.put(R.id.disable_view, 2);
    sViewsWithIds.put(R.id.selected, 3);
    sViewsWithIds.put(R.id.color_name, 4);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1;

  public ItemSolmeRixColorBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: the root plus the four id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemSolmeRixColorBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 4 is the label and slots 1 to 3 are the plain views, following sViewsWithIds.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (android.view.View) bindings[1]
        , (android.view.View) bindings[2]
        , (android.view.View) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks everything dirty, so the first pass sets the padding even if setIsLastItem is never
    // called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, replacing any pending bits with the full-refresh bit.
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 66 is the id that this class uses for isLastItem, the same id it passes to
    // notifyPropertyChanged; a non-Boolean value throws ClassCastException, while null is stored
    // and later read as false.
    if (66 == variableId) {
      setIsLastItem((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsLastItem(@Nullable Boolean IsLastItem) {
    this.mIsLastItem = IsLastItem;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(66);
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
      // Copying and zeroing the flags under the lock means a setter that runs during this pass
      // sets fresh bits and triggers another pass, so its change is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean isLastItem = null;
    boolean isLastItemSafeUnbox = false;
    float paddingBottom = 0;

    isLastItem = mIsLastItem;

    // 0x3 covers both the isLastItem bit and the full-refresh bit, so either one recomputes the
    // padding.
    if ((dirtyFlags & 0x3L) != 0) {

        // read safeUnbox(isLastItem)
        isLastItemSafeUnbox = ViewDataBinding.safeUnbox(isLastItem);

      if((dirtyFlags & 0x3L) != 0) {
        // Example: after setIsLastItem(true) the flags are 0x1, the test passes, and the padding
        // becomes the no_spacing dimension; false or null picks
        // manual_tag_color_item_bottom_padding instead.
        if(isLastItemSafeUnbox) {
                dirtyFlags |= 0x8L;
        }
        else {
                dirtyFlags |= 0x4L;
        }
      }


        // read safeUnbox(isLastItem) ? @dimen/no_spacing : @dimen/manual_tag_color_item_bottom_padding
        paddingBottom = ((isLastItemSafeUnbox) ? (mboundView0.getResources().getDimension(R.dimen.no_spacing)) : (mboundView0.getResources().getDimension(R.dimen.manual_tag_color_item_bottom_padding)));
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

      // getDimension returns pixels as a float; the adapter sets only the bottom padding and keeps
      // the other three sides.
      ViewBindingAdapter.setPaddingBottom(this.mboundView0, paddingBottom);
    }
  }
}
