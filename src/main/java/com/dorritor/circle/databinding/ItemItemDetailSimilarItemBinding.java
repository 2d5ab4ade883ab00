/*
 * Declares the views of a similar-product card (brand text, image, product text) and two bindable
 * variables: the SimilarItem being shown and the ItemDetailViewModel that handles taps. The
 * getters just return the stored fields. Setting a variable goes through abstract setters, so the
 * concrete subclass can mark the change and schedule a rebind. The inflate and bind helpers pass
 * the item_item_detail_similar_item layout to ViewDataBinding, and the overloads without a
 * component use DataBindingUtil's default component.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;
import itemdetail.ItemDetailViewModel;
import com.dorritor.circle.data.model.SimilarItem;

public abstract class ItemItemDetailSimilarItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemDetailSimilarBrand;

  @NonNull
  public final ImageView itemDetailSimilarImage;

  @NonNull
  public final TextView itemDetailSimilarProduct;

  /**
   * Written only through setViewModel. Assigning this field directly would skip the dirty bit and
   * rebind the subclass relies on.
   */
  @Bindable
  protected ItemDetailViewModel mViewModel;

  /**
   * May be null. In that case the subclass clears both texts and passes a null URL to the image
   * adapter.
   */
  @Bindable
  protected SimilarItem mSimilar;

  protected ItemItemDetailSimilarItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView itemDetailSimilarBrand, ImageView itemDetailSimilarImage,
      TextView itemDetailSimilarProduct) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemDetailSimilarBrand = itemDetailSimilarBrand;
    this.itemDetailSimilarImage = itemDetailSimilarImage;
    this.itemDetailSimilarProduct = itemDetailSimilarProduct;
  }

  /**
   * Abstract because the concrete class must set its dirty bit, notify property listeners and
   * request a rebind each time the value changes.
   */
  public abstract void setViewModel(@Nullable ItemDetailViewModel viewModel);

  @Nullable
  public ItemDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Callers should use this setter rather than the field, so that the card's views update on the
   * next binding pass.
   */
  public abstract void setSimilar(@Nullable SimilarItem similar);

  @Nullable
  public SimilarItem getSimilar() {
    return mSimilar;
  }

  @NonNull
  public static ItemItemDetailSimilarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemItemDetailSimilarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemItemDetailSimilarItemBinding>inflateInternal(inflater, R.layout.item_item_detail_similar_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemItemDetailSimilarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemItemDetailSimilarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemItemDetailSimilarItemBinding>inflateInternal(inflater, R.layout.item_item_detail_similar_item, null, false, component);
  }

  /**
   * For a view already inflated from item_item_detail_similar_item: returns its existing binding
   * or creates one.
   */
  public static ItemItemDetailSimilarItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemItemDetailSimilarItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemItemDetailSimilarItemBinding)bind(component, view, R.layout.item_item_detail_similar_item);
  }
}
