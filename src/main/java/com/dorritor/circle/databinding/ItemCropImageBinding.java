/*
 * Declares the binding for the item_crop_image layout: a cancel button, the crop image and a
 * selection background view, plus two bindable variables, a TagItemViewModel and an ItemData. The
 * setters are abstract, so the concrete subclass decides how a new value marks the binding dirty;
 * the getters just return the protected fields. Static inflate and bind helpers create or attach
 * the binding, and the overloads without a component use DataBindingUtil's default one.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.ui.tag.ItemData;
import com.dorritor.circle.architecture.ui.tag.TagItemViewModel;

public abstract class ItemCropImageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton cancel;

  @NonNull
  public final ImageView cropImage;

  @NonNull
  public final View selectedBackground;

  /**
   * Set through setViewModel; ItemCropImageBindingImpl calls its click methods when the crop image
   * or the cancel button is tapped.
   */
  @Bindable
  protected TagItemViewModel mViewModel;

  /**
   * Set through setItemData; in ItemCropImageBindingImpl its isSelected value drives the
   * visibility of selectedBackground.
   */
  @Bindable
  protected ItemData mItemData;

  protected ItemCropImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton cancel, ImageView cropImage, View selectedBackground) {
    // Unlike in ItemCountryBinding, the views are not passed to the superclass; only the fields
    // here hold them.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.cropImage = cropImage;
    this.selectedBackground = selectedBackground;
  }

  public abstract void setViewModel(@Nullable TagItemViewModel viewModel);

  @Nullable
  public TagItemViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setItemData(@Nullable ItemData itemData);

  @Nullable
  public ItemData getItemData() {
    return mItemData;
  }

  @NonNull
  public static ItemCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCropImageBinding>inflateInternal(inflater, R.layout.item_crop_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCropImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place the returned root view.
    return ViewDataBinding.<ItemCropImageBinding>inflateInternal(inflater, R.layout.item_crop_image, null, false, component);
  }

  public static ItemCropImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCropImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCropImageBinding)bind(component, view, R.layout.item_crop_image);
  }
}
