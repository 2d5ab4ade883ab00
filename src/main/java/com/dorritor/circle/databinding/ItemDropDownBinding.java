/*
 * Wraps the item_drop_down layout, exposes its tvCommonDropTitle TextView, and offers inflate and
 * bind entry points for it. Overloads without a component look up DataBindingUtil's default
 * component and call the deprecated component-taking versions. Those pass this layout id to
 * ViewDataBinding and cast the result. There are no bindable variables, so callers set the text on
 * tvCommonDropTitle directly.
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

public abstract class ItemDropDownBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCommonDropTitle;

  /**
   * The text view comes from whoever maps the layout and stays in a final field for the binding's
   * lifetime.
   */
  protected ItemDropDownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCommonDropTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCommonDropTitle = tvCommonDropTitle;
  }

  @NonNull
  public static ItemDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemDropDownBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_drop_down, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root detached, without layout parameters
    // from any parent.
    return (ItemDropDownBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_drop_down, null, false, component);
  }

  @NonNull
  public static ItemDropDownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDropDownBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDropDownBinding)bind(component, view, R.layout.item_drop_down);
  }
}
