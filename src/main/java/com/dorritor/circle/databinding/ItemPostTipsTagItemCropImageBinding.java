/*
 * Binds the item_post_tips_tag_item_crop_image layout: six views (a cancel container, the crop
 * image, a delete image, two guidelines and a selected background) plus two bindable variables, an
 * ItemData and a PostTipsAddTagsViewModel. The abstract setters leave it to the subclass to store
 * a value, mark it dirty and schedule a rebind, while the getters here just return the stored
 * field. Instances are made by inflating the layout or binding an inflated view, all through the
 * same layout resource.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.ui.tag.ItemData;
import com.dorritor.circle.architecture.ui.tips.addtags.PostTipsAddTagsViewModel;

public abstract class ItemPostTipsTagItemCropImageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cancel;

  @NonNull
  public final ImageView cropImage;

  @NonNull
  public final ImageView deleteImg;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final View selectedBackground;

  /**
   * Read by the subclass when computing visibility and passed to the view model on clicks; null is
   * allowed.
   */
  @Bindable
  protected ItemData mItemData;

  /**
   * Receives the click callbacks; while it is null, clicks in the subclass do nothing.
   */
  @Bindable
  protected PostTipsAddTagsViewModel mViewModel;

  /**
   * Subclasses pass the views in this exact order; swapping two of the same type would compile but
   * bind the wrong view.
   */
  protected ItemPostTipsTagItemCropImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout cancel, ImageView cropImage, ImageView deleteImg,
      Guideline guideline, Guideline guideline2, View selectedBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.cropImage = cropImage;
    this.deleteImg = deleteImg;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.selectedBackground = selectedBackground;
  }

  /**
   * Implementations must store the value in mItemData so the getter below and later binding passes
   * see it.
   */
  public abstract void setItemData(@Nullable ItemData itemData);

  @Nullable
  public ItemData getItemData() {
    // Returns the last value set, or null before any setItemData call.
    return mItemData;
  }

  /**
   * Implementations store the value in mViewModel, which the click handlers read at click time.
   */
  public abstract void setViewModel(@Nullable PostTipsAddTagsViewModel viewModel);

  @Nullable
  public PostTipsAddTagsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemPostTipsTagItemCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static ItemPostTipsTagItemCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the concrete class that implements the abstract setters.
    return ViewDataBinding.<ItemPostTipsTagItemCropImageBinding>inflateInternal(inflater, R.layout.item_post_tips_tag_item_crop_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPostTipsTagItemCropImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static ItemPostTipsTagItemCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached; the caller must add the root view to a hierarchy.
    return ViewDataBinding.<ItemPostTipsTagItemCropImageBinding>inflateInternal(inflater, R.layout.item_post_tips_tag_item_crop_image, null, false, component);
  }

  public static ItemPostTipsTagItemCropImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPostTipsTagItemCropImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds for a view inflated from this item's layout.
    return (ItemPostTipsTagItemCropImageBinding)bind(component, view, R.layout.item_post_tips_tag_item_crop_image);
  }
}
