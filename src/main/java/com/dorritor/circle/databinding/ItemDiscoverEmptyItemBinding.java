/*
 * Exposes the title and message TextViews of the item_discover_empty_item layout and a bindable,
 * nullable Integer title id. It also provides inflate and bind entry points for that layout.
 * Overloads without a component use DataBindingUtil's default component and pass it to the
 * component-taking versions, which call ViewDataBinding with this layout id and cast the result.
 * setTitleId is left to a subclass, which stores into mTitleId for getTitleId to return.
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

public abstract class ItemDiscoverEmptyItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  /**
   * Boxed, so it stays null until setTitleId stores a value.
   */
  @Bindable
  protected Integer mTitleId;

  /**
   * The views arrive in message, title order. Both have the same type, so swapping them would
   * still compile and would bind the wrong view.
   */
  protected ItemDiscoverEmptyItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView message, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
    this.title = title;
  }

  public abstract void setTitleId(@Nullable Integer titleId);

  @Nullable
  public Integer getTitleId() {
    return mTitleId;
  }

  @NonNull
  public static ItemDiscoverEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDiscoverEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemDiscoverEmptyItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_discover_empty_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDiscoverEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDiscoverEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemDiscoverEmptyItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_discover_empty_item, null, false, component);
  }

  @NonNull
  public static ItemDiscoverEmptyItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDiscoverEmptyItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemDiscoverEmptyItemBinding)bind(component, view, R.layout.item_discover_empty_item);
  }
}
