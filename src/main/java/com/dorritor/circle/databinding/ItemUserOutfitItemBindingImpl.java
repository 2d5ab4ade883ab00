/*
 * Binds the user outfit item layout, whose only variable, an OutfitSize, is stored but drives no
 * view update. The root RelativeLayout comes from binding slot 0, and the image view, found by id,
 * comes from slot 1. executeBindings only clears the dirty flags, so after the first pass nothing
 * is pending until invalidateAll runs again.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;
import com.dorritor.circle.data.model.OutfitSize;

public class ItemUserOutfitItemBindingImpl extends ItemUserOutfitItemBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The image view has no bound expression, so it is found by id into slot 1; 2 slots in all are
    // passed to mapBindings.
    sViewsWithIds.put(R.id.iv_item_user_outfit, 1);
  }

  @NonNull
  private final RelativeLayout mboundView0;

  /**
   * Starts with every bit set until the constructor's invalidateAll replaces it with 0x2.
   */
  private long mDirtyFlags = -1L;

  public ItemUserOutfitItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ItemUserOutfitItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 marks a full refresh; setImgSize sets no bit at all.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other id returns false, so the caller knows the variable was not taken.
    if (55 == variableId) {
      setImgSize((OutfitSize) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setImgSize(@Nullable OutfitSize ImgSize) {
    // Stores the value without touching mDirtyFlags or requesting a rebind, so no binding pass
    // follows from this call.
    this.mImgSize = ImgSize;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flags is the whole binding pass; afterwards hasPendingBindings returns false
    // until invalidateAll sets 0x2 again.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
