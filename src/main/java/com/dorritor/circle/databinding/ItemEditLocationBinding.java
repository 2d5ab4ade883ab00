/*
 * Holds the clEditLocationParent ConstraintLayout and the tvEditLocationAddress TextView of the
 * item_edit_location layout, with static inflate and bind helpers for that layout. Each helper
 * without a component supplies DataBindingUtil's default component and delegates to the matching
 * component-taking overload. That overload passes the layout id to ViewDataBinding and casts its
 * return. No bindable variables are declared, so content is written through the two view fields.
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

public abstract class ItemEditLocationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clEditLocationParent;

  @NonNull
  public final TextView tvEditLocationAddress;

  /**
   * The views come in the order parent layout, then address text; both fields are final and
   * assigned only here.
   */
  protected ItemEditLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clEditLocationParent, TextView tvEditLocationAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clEditLocationParent = clEditLocationParent;
    this.tvEditLocationAddress = tvEditLocationAddress;
  }

  @NonNull
  public static ItemEditLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEditLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemEditLocationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_edit_location, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEditLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEditLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return the root view unattached, so the caller must add it.
    return (ItemEditLocationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_edit_location, null, false, component);
  }

  @NonNull
  public static ItemEditLocationBinding bind(@NonNull View view) {
    // Wraps a view already inflated from item_edit_location, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEditLocationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemEditLocationBinding)bind(component, view, R.layout.item_edit_location);
  }
}
