/*
 * Gives typed access to the item detail top layout. It holds final references to eleven child
 * views and stores four bindable variables: a VideoService, an ItemDetail, an Integer and an
 * ItemDetailViewModel. The setters for those variables are abstract, so a subclass decides how a
 * new value turns into view state. Callers get an instance from one of the static inflate or bind
 * methods, all of which resolve to R.layout.item_item_detail_top, and then call the setters. Each
 * getter returns whatever was last stored in the matching protected field.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.dorritor.circle.R;
import itemdetail.ItemDetailViewModel;
import com.dorritor.circle.architecture.ui.video.VideoService;
import com.dorritor.circle.data.model.ItemDetail;

/**
 * This class has no setter bodies of its own. Turning the variables into text, visibility and
 * listeners is left to a concrete subclass.
 */
public abstract class ItemItemDetailTopBinding extends ViewDataBinding {
  @NonNull
  public final TextView brandName;

  @NonNull
  public final TextView colorContent;

  @NonNull
  public final TextView colorTitle;

  @NonNull
  public final FlexboxLayout expandedColor;

  @NonNull
  public final ImageView itemDetailImage;

  @NonNull
  public final LinearLayout layoutVideoIndicator;

  @NonNull
  public final ImageView pin;

  @NonNull
  public final LottieAnimationView pinView;

  @NonNull
  public final TextView productName;

  @NonNull
  public final MaterialButton shop;

  @NonNull
  public final TextView sizeContent;

  /**
   * The variable fields are protected so that a subclass setter can write them. Each getter below
   * returns the stored reference as is.
   */
  @Bindable
  protected VideoService mVideoManager;

  @Bindable
  protected ItemDetail mOutfit;

  @Bindable
  protected Integer mIdPFItem;

  @Bindable
  protected ItemDetailViewModel mViewModel;

  /**
   * The view arguments arrive already resolved from the inflated hierarchy and are assigned once.
   * _localFieldCount is passed to the base class unchanged.
   */
  protected ItemItemDetailTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView brandName, TextView colorContent, TextView colorTitle, FlexboxLayout expandedColor,
      ImageView itemDetailImage, LinearLayout layoutVideoIndicator, ImageView pin,
      LottieAnimationView pinView, TextView productName, MaterialButton shop,
      TextView sizeContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandName = brandName;
    this.colorContent = colorContent;
    this.colorTitle = colorTitle;
    this.expandedColor = expandedColor;
    this.itemDetailImage = itemDetailImage;
    this.layoutVideoIndicator = layoutVideoIndicator;
    this.pin = pin;
    this.pinView = pinView;
    this.productName = productName;
    this.shop = shop;
    this.sizeContent = sizeContent;
  }

  public abstract void setVideoManager(@Nullable VideoService VideoManager);

  @Nullable
  public VideoService getVideoManager() {
    return mVideoManager;
  }

  public abstract void setOutfit(@Nullable ItemDetail Outfit);

  @Nullable
  public ItemDetail getOutfit() {
    return mOutfit;
  }

  public abstract void setIdPFItem(@Nullable Integer IdPFItem);

  @Nullable
  public Integer getIdPFItem() {
    return mIdPFItem;
  }

  public abstract void setViewModel(@Nullable ItemDetailViewModel ViewModel);

  @Nullable
  public ItemDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. When attachToRoot is false, root only supplies layout
   * parameters and the new view is not added to it.
   */
  @NonNull
  public static ItemItemDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes R.layout.item_item_detail_top so the inflated hierarchy matches the view fields
   * declared above.
   */
  @Deprecated
  @NonNull
  public static ItemItemDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemItemDetailTopBinding>inflateInternal(inflater, R.layout.item_item_detail_top, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static ItemItemDetailTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemItemDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemItemDetailTopBinding>inflateInternal(inflater, R.layout.item_item_detail_top, null, false, component);
  }

  /**
   * Wraps a view hierarchy that already exists instead of inflating a new one.
   */
  public static ItemItemDetailTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from R.layout.item_item_detail_top.
   */
  @Deprecated
  public static ItemItemDetailTopBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemItemDetailTopBinding)bind(component, view, R.layout.item_item_detail_top);
  }
}
