/*
 * Wraps the item_item_detail_similar layout, whose one exposed view is a RecyclerView, so a caller
 * can set its adapter and layout manager once the binding is inflated. A concrete subclass
 * supplies that view through the protected constructor. The static inflate and bind methods name
 * the layout resource to ViewDataBinding, and the overloads without a component add
 * DataBindingUtil's default one.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.circle.R;

public abstract class ItemItemDetailSimilarBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * recyclerView is never null after construction, so callers can configure it without a null
   * check.
   */
  protected ItemItemDetailSimilarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * Pass the parent with attachToRoot false, as a RecyclerView adapter must, so the row gets the
   * parent's layout params without being added twice.
   */
  @NonNull
  public static ItemItemDetailSimilarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemItemDetailSimilarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemItemDetailSimilarBinding>inflateInternal(inflater, R.layout.item_item_detail_similar, root, attachToRoot, component);
  }

  @NonNull
  public static ItemItemDetailSimilarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and without attaching, so no layout params come from a container.
   */
  @Deprecated
  @NonNull
  public static ItemItemDetailSimilarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemItemDetailSimilarBinding>inflateInternal(inflater, R.layout.item_item_detail_similar, null, false, component);
  }

  /**
   * For a view already inflated from item_item_detail_similar: returns its existing binding or
   * creates one.
   */
  public static ItemItemDetailSimilarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemItemDetailSimilarBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemItemDetailSimilarBinding)bind(component, view, R.layout.item_item_detail_similar);
  }
}
