/*
 * Gives typed access to the two views of the empty-location item layout. Static factories either
 * inflate that layout or attach to an existing view of it. Every factory ends in ViewDataBinding's
 * inflateInternal or bind with R.layout.item_empty_location. The shorter overloads only fill in
 * the default binding component. There are no bindable variables.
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

public abstract class ItemEmptyLocationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clEditLocationParent;

  @NonNull
  public final TextView tvEditLocationAddress;

  /**
   * _localFieldCount is passed straight to the superclass. The two views arrive already resolved
   * from the layout and are stored in final fields.
   */
  protected ItemEmptyLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clEditLocationParent, TextView tvEditLocationAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clEditLocationParent = clEditLocationParent;
    this.tvEditLocationAddress = tvEditLocationAddress;
  }

  @NonNull
  public static ItemEmptyLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEmptyLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the new view is not
    // added to it.
    return ViewDataBinding.<ItemEmptyLocationBinding>inflateInternal(inflater, R.layout.item_empty_location, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEmptyLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEmptyLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container.
    return ViewDataBinding.<ItemEmptyLocationBinding>inflateInternal(inflater, R.layout.item_empty_location, null, false, component);
  }

  public static ItemEmptyLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEmptyLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_empty_location.
    return (ItemEmptyLocationBinding)bind(component, view, R.layout.item_empty_location);
  }
}
