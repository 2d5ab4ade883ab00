/*
 * Exposes the single TextView of the item_item_detail_title layout and a bindable title String. A
 * concrete subclass copies the title into that view. Callers set the text with setTitle and let
 * the binding apply it on its next pass, rather than writing to the TextView directly. The static
 * inflate and bind helpers name the layout to ViewDataBinding, and the overloads without a
 * component add DataBindingUtil's default component.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

public abstract class ItemItemDetailTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemDetailTitle;

  /**
   * Written only through setTitle, which also schedules the rebind. Null is accepted and shows as
   * empty text.
   */
  @Bindable
  protected String mTitle;

  protected ItemItemDetailTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemDetailTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemDetailTitle = itemDetailTitle;
  }

  /**
   * Abstract so the concrete class can mark the title dirty and request a rebind. getTitle returns
   * the last value stored, even before the view shows it.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ItemItemDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemItemDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemItemDetailTitleBinding>inflateInternal(inflater, R.layout.item_item_detail_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemItemDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemItemDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemItemDetailTitleBinding>inflateInternal(inflater, R.layout.item_item_detail_title, null, false, component);
  }

  /**
   * For a view already inflated from item_item_detail_title: returns its existing binding or
   * creates one.
   */
  public static ItemItemDetailTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemItemDetailTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemItemDetailTitleBinding)bind(component, view, R.layout.item_item_detail_title);
  }
}
