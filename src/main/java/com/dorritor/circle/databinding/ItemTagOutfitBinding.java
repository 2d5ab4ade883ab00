/*
 * Typed binding for the item_tag_outfit layout, exposing two TextViews, an ImageView and a plain
 * View. It declares no bindable variables, so the binding holds view references only and sets
 * nothing from data. Inflate overloads end in ViewDataBinding.inflateInternal and bind overloads
 * end in bind, both keyed by that layout id. An omitted component means DataBindingUtil's default,
 * and an omitted root means a detached inflate.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

public abstract class ItemTagOutfitBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemBrand;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemProduct;

  /**
   * Typed as a plain View, so only View methods such as visibility or background work without a
   * cast.
   */
  @NonNull
  public final View selectedBackground;

  /**
   * The views arrive by position from the subclass. Swapping two arguments of the same type, such
   * as itemBrand and itemProduct, would compile yet wire up the wrong TextViews.
   */
  protected ItemTagOutfitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemBrand, ImageView itemImage, TextView itemProduct, View selectedBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemBrand = itemBrand;
    this.itemImage = itemImage;
    this.itemProduct = itemProduct;
    this.selectedBackground = selectedBackground;
  }

  /**
   * The root gives layout params and, if attachToRoot is true, receives the new view as a child.
   */
  @NonNull
  public static ItemTagOutfitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_tag_outfit, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemTagOutfitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTagOutfitBinding>inflateInternal(inflater, R.layout.item_tag_outfit, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTagOutfitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_tag_outfit, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemTagOutfitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTagOutfitBinding>inflateInternal(inflater, R.layout.item_tag_outfit, null, false, component);
  }

  /**
   * Wraps an already inflated item_tag_outfit view, using the default component.
   */
  public static ItemTagOutfitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemTagOutfitBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base binding returned for this layout id to this type.
    return (ItemTagOutfitBinding)bind(component, view, R.layout.item_tag_outfit);
  }
}
