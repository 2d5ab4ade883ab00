/*
 * Holds the single image view of the item_user_outfit_item layout plus one bindable OutfitSize
 * value. Subclasses implement its setter, and its getter returns what was last stored. Static
 * inflate and bind methods build an instance from the layout resource, falling back to
 * DataBindingUtil's default component when none is given.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;
import com.dorritor.circle.data.model.OutfitSize;

public abstract class ItemUserOutfitItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivItemUserOutfit;

  /**
   * Stored and returned by getImgSize; the implementation's executeBindings never reads it, so
   * setting it changes no view.
   */
  @Bindable
  protected OutfitSize mImgSize;

  /**
   * The image view is stored once in a final field and never reassigned.
   */
  protected ItemUserOutfitItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivItemUserOutfit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivItemUserOutfit = ivItemUserOutfit;
  }

  public abstract void setImgSize(@Nullable OutfitSize imgSize);

  @Nullable
  public OutfitSize getImgSize() {
    return mImgSize;
  }

  @NonNull
  public static ItemUserOutfitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so this matches the four-argument form when no custom
    // component is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserOutfitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated view stays
    // detached.
    return ViewDataBinding.<ItemUserOutfitItemBinding>inflateInternal(inflater, R.layout.item_user_outfit_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUserOutfitItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserOutfitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root to a container.
    return ViewDataBinding.<ItemUserOutfitItemBinding>inflateInternal(inflater, R.layout.item_user_outfit_item, null, false, component);
  }

  public static ItemUserOutfitItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUserOutfitItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast to this type, so the view must come from item_user_outfit_item.
    return (ItemUserOutfitItemBinding)bind(component, view, R.layout.item_user_outfit_item);
  }
}
