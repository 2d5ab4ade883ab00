/*
 * Binds the item_post_draft_header layout, which exposes no child views and no variables, so an
 * instance only wraps the root view. The inflate overloads funnel into
 * ViewDataBinding.inflateInternal with that layout resource, either attached to a parent or
 * detached, and bind wraps a view already inflated from it.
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

public abstract class ItemPostDraftHeaderBinding extends ViewDataBinding {
  /**
   * The local field count goes straight to the base class; the implementation in this package
   * passes zero because the layout observes nothing.
   */
  protected ItemPostDraftHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemPostDraftHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static ItemPostDraftHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which concrete binding class the library creates for the inflated
    // view.
    return ViewDataBinding.<ItemPostDraftHeaderBinding>inflateInternal(inflater, R.layout.item_post_draft_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPostDraftHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static ItemPostDraftHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is returned unattached and the caller places it.
    return ViewDataBinding.<ItemPostDraftHeaderBinding>inflateInternal(inflater, R.layout.item_post_draft_header, null, false, component);
  }

  public static ItemPostDraftHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPostDraftHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails with a cast error if view came from a different layout.
    return (ItemPostDraftHeaderBinding)bind(component, view, R.layout.item_post_draft_header);
  }
}
