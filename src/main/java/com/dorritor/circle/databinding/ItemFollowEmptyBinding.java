/*
 * Declares the binding for the item_follow_empty layout. It holds one bindable flag, isShowTitle,
 * whose setter a concrete subclass implements. Its static inflate and bind helpers create the
 * binding from the layout or attach it to an already inflated view, through the shared
 * ViewDataBinding methods.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

public abstract class ItemFollowEmptyBinding extends ViewDataBinding {
  protected ItemFollowEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * ItemFollowEmptyBindingImpl implements this by storing the value, setting a dirty bit and
   * requesting a rebind.
   */
  public abstract void setIsShowTitle(@Nullable Boolean isShowTitle);

  @Nullable
  public Boolean getIsShowTitle() {
    return mIsShowTitle;
  }

  /**
   * Null until it is set; the implementation unboxes null as false.
   */
  @Bindable
  protected Boolean mIsShowTitle;

  @NonNull
  public static ItemFollowEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFollowEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemFollowEmptyBinding)inflateInternal(inflater, R.layout.item_follow_empty, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemFollowEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFollowEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller decides where the root view
    // goes.
    return (ItemFollowEmptyBinding)inflateInternal(inflater, R.layout.item_follow_empty, null, false, bindingComponent);
  }

  public static ItemFollowEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFollowEmptyBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Gets the binding for a view that was already inflated from item_follow_empty.
    return (ItemFollowEmptyBinding)bind(bindingComponent, view, R.layout.item_follow_empty);
  }
}
