/*
 * Typed binding for the item_tag_item_list_title layout, exposing its single TextView and
 * declaring no bindable variables. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that layout id. Overloads without a component
 * argument use DataBindingUtil's default component. Overloads without a root inflate detached,
 * with a null root and attachToRoot false.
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

public abstract class ItemTagItemListTitleBinding extends ViewDataBinding {
  /**
   * The subclass takes this view from slot 0 of the mapped views, so the TextView is the layout's
   * root itself.
   */
  @NonNull
  public final TextView itemDetailTitle;

  /**
   * Called only by subclasses, after they have mapped the views out of the root.
   */
  protected ItemTagItemListTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemDetailTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemDetailTitle = itemDetailTitle;
  }

  /**
   * The root gives layout params and, with attachToRoot true, also becomes the parent of the new
   * view.
   */
  @NonNull
  public static ItemTagItemListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_tag_item_list_title, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemTagItemListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTagItemListTitleBinding>inflateInternal(inflater, R.layout.item_tag_item_list_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTagItemListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_tag_item_list_title, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemTagItemListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTagItemListTitleBinding>inflateInternal(inflater, R.layout.item_tag_item_list_title, null, false, component);
  }

  /**
   * For a view already inflated from item_tag_item_list_title; uses the default component.
   */
  public static ItemTagItemListTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemTagItemListTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the ViewDataBinding that bind returns to this layout's type.
    return (ItemTagItemListTitleBinding)bind(component, view, R.layout.item_tag_item_list_title);
  }
}
