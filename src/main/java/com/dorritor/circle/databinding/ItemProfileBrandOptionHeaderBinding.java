/*
 * Abstract data binding for a layout holding one TextView, optionTitle, with static factories that
 * either inflate the layout or wrap a view already inflated from it. Each overload without a
 * component fetches DataBindingUtil's default component and forwards to the matching deprecated
 * overload. That overload passes R.layout.item_profile_brand_option_header to inflateInternal or
 * to the base bind.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

public abstract class ItemProfileBrandOptionHeaderBinding extends ViewDataBinding {

  @NonNull
  public final TextView optionTitle;

  /**
   * _localFieldCount tells the base class how many observable fields a subclass tracks.
   * optionTitle is set once here and cannot be reassigned.
   */
  protected ItemProfileBrandOptionHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView optionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionTitle = optionTitle;
  }

  @NonNull
  public static ItemProfileBrandOptionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProfileBrandOptionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated views are added to root. With root given but
    // attachToRoot false, the returned root view is still detached.
    return ViewDataBinding.<ItemProfileBrandOptionHeaderBinding>inflateInternal(inflater, R.layout.item_profile_brand_option_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProfileBrandOptionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProfileBrandOptionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return the root detached, and its layout parameters are
    // not resolved against any parent.
    return ViewDataBinding.<ItemProfileBrandOptionHeaderBinding>inflateInternal(inflater, R.layout.item_profile_brand_option_header, null, false, component);
  }

  public static ItemProfileBrandOptionHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProfileBrandOptionHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind result is cast to this type, so the view must have been inflated from
    // item_profile_brand_option_header.
    return (ItemProfileBrandOptionHeaderBinding)bind(component, view, R.layout.item_profile_brand_option_header);
  }
}
