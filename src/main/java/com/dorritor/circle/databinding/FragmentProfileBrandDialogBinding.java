/*
 * Gives typed access to the apply button, border view and list of the profile brand dialog layout.
 * Static helpers either inflate that layout or bind an existing view tree to it. The
 * three-argument and one-argument inflate calls pick the default binding component and delegate to
 * the component-taking overloads, which pass the layout id to inflateInternal.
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

import com.google.android.material.button.MaterialButton;
import com.dorritor.circle.R;

public abstract class FragmentProfileBrandDialogBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton apply;

  @NonNull
  public final View border;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Fields are final and assigned once here, so the same view objects stay reachable for the
   * binding's lifetime.
   */
  protected FragmentProfileBrandDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton apply, View border, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.apply = apply;
    this.border = border;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentProfileBrandDialogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBrandDialogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root, but the returned object is
    // still this binding, not the parent.
    return ViewDataBinding.<FragmentProfileBrandDialogBinding>inflateInternal(inflater, R.layout.fragment_profile_brand_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileBrandDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBrandDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileBrandDialogBinding>inflateInternal(inflater, R.layout.fragment_profile_brand_dialog, null, false, component);
  }

  public static FragmentProfileBrandDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBrandDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_profile_brand_dialog, because the
    // lookup is keyed by that layout id.
    return (FragmentProfileBrandDialogBinding)bind(component, view, R.layout.fragment_profile_brand_dialog);
  }
}
