/*
 * Holds typed references to the item_post_search_location layout's views, a plain View named line
 * and the location text. Instances come from inflating that layout, attached to a parent or
 * detached, or from binding an already inflated view; every path hands the same layout resource to
 * the data binding base class, which creates the concrete subclass.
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

public abstract class ItemPostSearchLocationBinding extends ViewDataBinding {
  @NonNull
  public final View line;

  @NonNull
  public final TextView locationContent;

  /**
   * Only subclasses call this, passing the views found in the layout.
   */
  protected ItemPostSearchLocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View line, TextView locationContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.locationContent = locationContent;
  }

  @NonNull
  public static ItemPostSearchLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static ItemPostSearchLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the view is only measured against root's layout params, not added to
    // it.
    return ViewDataBinding.<ItemPostSearchLocationBinding>inflateInternal(inflater, R.layout.item_post_search_location, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPostSearchLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static ItemPostSearchLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the returned root must be added to a hierarchy by the caller.
    return ViewDataBinding.<ItemPostSearchLocationBinding>inflateInternal(inflater, R.layout.item_post_search_location, null, false, component);
  }

  public static ItemPostSearchLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPostSearchLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws a cast error when view was inflated from another layout.
    return (ItemPostSearchLocationBinding)bind(component, view, R.layout.item_post_search_location);
  }
}
