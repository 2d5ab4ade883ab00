/*
 * Abstract binding for the item_feed_outfit_no_message layout, exposing its single SocialTextView
 * and offering factories that inflate that layout or bind an existing view from it. It declares no
 * bindable variables, so callers reach the text view only through tvNoOutfit. Each factory ends in
 * ViewDataBinding.inflateInternal or bind with the layout id, using the default component when
 * none is supplied.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.widget.socialTextView.SocialTextView;

public abstract class ItemFeedOutfitNoMessageBinding extends ViewDataBinding {
  @NonNull
  public final SocialTextView tvNoOutfit;

  protected ItemFeedOutfitNoMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SocialTextView tvNoOutfit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNoOutfit = tvNoOutfit;
  }

  @NonNull
  public static ItemFeedOutfitNoMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedOutfitNoMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout through data binding; with attachToRoot false, the inflated row is not
    // added to root.
    return ViewDataBinding.<ItemFeedOutfitNoMessageBinding>inflateInternal(inflater, R.layout.item_feed_outfit_no_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFeedOutfitNoMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedOutfitNoMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so root layout parameters are not resolved against a container.
    return ViewDataBinding.<ItemFeedOutfitNoMessageBinding>inflateInternal(inflater, R.layout.item_feed_outfit_no_message, null, false, component);
  }

  public static ItemFeedOutfitNoMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFeedOutfitNoMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_feed_outfit_no_message.
    return (ItemFeedOutfitNoMessageBinding)bind(component, view, R.layout.item_feed_outfit_no_message);
  }
}
