/*
 * Gives typed access to the category layout, whose only exposed view is a FlexboxLayout named
 * expandedSize. It declares no bindable variables, so callers work with that view directly. Every
 * static inflate and bind overload resolves to R.layout.item_manual_tag_category_layout, and the
 * shorter forms fill in the default binding component.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.dorritor.circle.R;

/**
 * The single public field is the only view reference callers get from this type.
 */
public abstract class ItemSolmeRixCategoryLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FlexboxLayout expandedSize;

  /**
   * expandedSize arrives already resolved from the inflated hierarchy and is assigned once.
   */
  protected ItemSolmeRixCategoryLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FlexboxLayout expandedSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandedSize = expandedSize;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters.
   */
  @NonNull
  public static ItemSolmeRixCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSolmeRixCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSolmeRixCategoryLayoutBinding>inflateInternal(inflater, R.layout.item_manual_tag_category_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container.
   */
  @NonNull
  public static ItemSolmeRixCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSolmeRixCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSolmeRixCategoryLayoutBinding>inflateInternal(inflater, R.layout.item_manual_tag_category_layout, null, false, component);
  }

  public static ItemSolmeRixCategoryLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from R.layout.item_manual_tag_category_layout.
   */
  @Deprecated
  public static ItemSolmeRixCategoryLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemSolmeRixCategoryLayoutBinding)bind(component, view, R.layout.item_manual_tag_category_layout);
  }
}
