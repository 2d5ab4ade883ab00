/*
 * Declares the views and the two bindable variables of the vertical item card layout, plus static
 * factories that either inflate that layout or attach to an existing view of it. Subclasses
 * implement setModel and setViewModel, which store into mModel and mViewModel, and the getters
 * here only read those fields back. Each factory without a component argument forwards to its
 * overload with DataBindingUtil.getDefaultComponent().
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

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.widget.verticalItemcard.VerticalItemCardModel;
import com.dorritor.circle.architecture.widget.verticalItemcard.VerticalItemCardViewModelDelegate;

public abstract class ComponentVerticalItemCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView brandName;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final LinearLayout itemInfo;

  @NonNull
  public final ImageView itemOption;

  @NonNull
  public final ImageView outfitImage1;

  @NonNull
  public final ImageView outfitImage2;

  @NonNull
  public final ImageView outfitImage3;

  @NonNull
  public final TextView productName;

  /**
   * Only a subclass setter writes this field, and that setter also schedules the rebind, so
   * assigning it directly would not refresh the views.
   */
  @Bindable
  protected VerticalItemCardModel mModel;

  @Bindable
  protected VerticalItemCardViewModelDelegate mViewModel;

  protected ComponentVerticalItemCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView brandName, ImageView itemImage, LinearLayout itemInfo,
      ImageView itemOption, ImageView outfitImage1, ImageView outfitImage2, ImageView outfitImage3,
      TextView productName) {
    // Receives views the subclass has already resolved; the base only keeps the references.
    super(_bindingComponent, _root, _localFieldCount);
    this.brandName = brandName;
    this.itemImage = itemImage;
    this.itemInfo = itemInfo;
    this.itemOption = itemOption;
    this.outfitImage1 = outfitImage1;
    this.outfitImage2 = outfitImage2;
    this.outfitImage3 = outfitImage3;
    this.productName = productName;
  }

  public abstract void setModel(@Nullable VerticalItemCardModel Model);

  @Nullable
  public VerticalItemCardModel getModel() {
    return mModel;
  }

  public abstract void setViewModel(@Nullable VerticalItemCardViewModelDelegate ViewModel);

  @Nullable
  public VerticalItemCardViewModelDelegate getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ComponentVerticalItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentVerticalItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates component_vertical_item_card into root; with attachToRoot false, root only supplies
    // layout parameters and the returned view is not added to it.
    return ViewDataBinding.<ComponentVerticalItemCardBinding>inflateInternal(inflater, R.layout.component_vertical_item_card, root, attachToRoot, component);
  }

  @NonNull
  public static ComponentVerticalItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentVerticalItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent at all here, so the root view gets no container layout parameters until
    // it is added somewhere.
    return ViewDataBinding.<ComponentVerticalItemCardBinding>inflateInternal(inflater, R.layout.component_vertical_item_card, null, false, component);
  }

  @NonNull
  public static ComponentVerticalItemCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentVerticalItemCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this class, so the view must have been inflated from
    // component_vertical_item_card.
    return (ComponentVerticalItemCardBinding)bind(component, view, R.layout.component_vertical_item_card);
  }
}
