/*
 * Declares the binding for the empty-comment layout, which has no named views and no variables, so
 * it carries only the root view. Its inflate and bind factories pass
 * R.layout.item_detail_empty_comment to the library. They default the binding component when none
 * is given.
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

public abstract class ItemDetailEmptyCommentBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observed fields, and the subclass shown passes 0.
   */
  protected ItemDetailEmptyCommentBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * This inflates with no parent, so no container layout parameters are applied.
   */
  @NonNull
  public static ItemDetailEmptyCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters; when it is true, the root
   * view is also added to it.
   */
  @NonNull
  public static ItemDetailEmptyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailEmptyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDetailEmptyCommentBinding>inflateInternal(inflater, R.layout.item_detail_empty_comment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemDetailEmptyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDetailEmptyCommentBinding>inflateInternal(inflater, R.layout.item_detail_empty_comment, null, false, component);
  }

  public static ItemDetailEmptyCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the view having been inflated from this layout.
   */
  @Deprecated
  public static ItemDetailEmptyCommentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemDetailEmptyCommentBinding)bind(component, view, R.layout.item_detail_empty_comment);
  }
}
