/*
 * Wraps the item_no_more layout as a binding object that holds its root ConstraintLayout and its
 * caption TextView, so callers reach those views through fields instead of lookups. Each static
 * factory either inflates the layout or wraps a view that is already inflated. The overloads
 * without a component argument pass DataBindingUtil's default component and then delegate to the
 * overloads that take one.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

public abstract class ItemNoMoreBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout noMore;

  @NonNull
  public final TextView noMoreCaption;

  /**
   * A concrete binding calls this with the views it found in the layout; the local field count
   * goes to ViewDataBinding unchanged.
   */
  protected ItemNoMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout noMore, TextView noMoreCaption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noMore = noMore;
    this.noMoreCaption = noMoreCaption;
  }

  @NonNull
  public static ItemNoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_no_more through the given inflater and returns its binding;
    // attachToRoot decides whether the new view is added to root or root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemNoMoreBinding>inflateInternal(inflater, R.layout.item_no_more, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNoMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view gets no layout parameters from a container and is not
    // attached to anything.
    return ViewDataBinding.<ItemNoMoreBinding>inflateInternal(inflater, R.layout.item_no_more, null, false, component);
  }

  public static ItemNoMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNoMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for this view, and the result is cast
    // to this type.
    return (ItemNoMoreBinding)bind(component, view, R.layout.item_no_more);
  }
}
