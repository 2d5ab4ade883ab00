package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;
import com.dorritor.circle.data.model.ItemSearchResult;

/**
 * Binding for the item_veldenix_item_searchresult layout, carrying one bindable
 * ItemSearchResult that fills an image and two text views.
 */
public abstract class ItemVeldenixItemSearchresultBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgStyleImageIcon;

  @NonNull
  public final TextView tvBrandName;

  @NonNull
  public final TextView tvProductName;

  /**
   * Set only through setItemSearchResult so the subclass marks the binding dirty.
   */
  @Bindable
  protected ItemSearchResult mItemSearchResult;

  protected ItemVeldenixItemSearchresultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imgStyleImageIcon, TextView tvBrandName,
      TextView tvProductName) {
    // Passes the local field count on for the base listener table.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgStyleImageIcon = imgStyleImageIcon;
    this.tvBrandName = tvBrandName;
    this.tvProductName = tvProductName;
  }

  /**
   * Implementations must flag dirty and request a rebind; the views don't update otherwise.
   */
  public abstract void setItemSearchResult(@Nullable ItemSearchResult itemSearchResult);

  @Nullable
  public ItemSearchResult getItemSearchResult() {
    // May be null, in which case the image shows its placeholder and both texts are cleared.
    return mItemSearchResult;
  }

  @NonNull
  public static ItemVeldenixItemSearchresultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_veldenix_item_searchresult, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemVeldenixItemSearchresultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id must match this binding type or inflateInternal returns another class.
    return ViewDataBinding.<ItemVeldenixItemSearchresultBinding>inflateInternal(inflater, R.layout.item_veldenix_item_searchresult, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVeldenixItemSearchresultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller attaches the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_veldenix_item_searchresult, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemVeldenixItemSearchresultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVeldenixItemSearchresultBinding>inflateInternal(inflater, R.layout.item_veldenix_item_searchresult, null, false, component);
  }

  /**
   * Only valid on the root view of this layout.
   */
  public static ItemVeldenixItemSearchresultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemVeldenixItemSearchresultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast fails if the view came from any other layout.
    return (ItemVeldenixItemSearchresultBinding)bind(component, view, R.layout.item_veldenix_item_searchresult);
  }
}
