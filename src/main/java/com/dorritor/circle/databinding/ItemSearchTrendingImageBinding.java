/*
 * Declares the binding for the item_search_trending_image layout: an image view, a linear layout
 * and one bindable image URL string. A subclass implements setImageUrl and decides how the URL
 * reaches the image. The static inflate and bind methods pass this layout's id to ViewDataBinding,
 * and the shorter overloads use DataBindingUtil's default component.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

public abstract class ItemSearchTrendingImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout layout;

  /**
   * Holds the last value given to setImageUrl, or null until then; getImageUrl returns it
   * unchanged.
   */
  @Bindable
  protected String mImageUrl;

  /**
   * Only stores the two views, which the subclass has already located in the inflated layout.
   */
  protected ItemSearchTrendingImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView image, LinearLayout layout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.layout = layout;
  }

  public abstract void setImageUrl(@Nullable String imageUrl);

  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }

  @NonNull
  public static ItemSearchTrendingImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchTrendingImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchTrendingImageBinding>inflateInternal(inflater, R.layout.item_search_trending_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchTrendingImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchTrendingImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller receives a detached root view and must add
    // it to a container itself.
    return ViewDataBinding.<ItemSearchTrendingImageBinding>inflateInternal(inflater, R.layout.item_search_trending_image, null, false, component);
  }

  public static ItemSearchTrendingImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchTrendingImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from item_search_trending_image, whose id tells
    // ViewDataBinding which views to map.
    return (ItemSearchTrendingImageBinding)bind(component, view, R.layout.item_search_trending_image);
  }
}
