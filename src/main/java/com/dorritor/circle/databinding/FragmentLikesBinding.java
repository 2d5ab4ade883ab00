/*
 * Gives typed access to the recycler and toolbar of fragment_likes, plus static factories that
 * inflate that layout or wrap an existing view of it. No bindable variables are declared, so
 * callers use the two view fields directly. Overloads without a component fall back to
 * DataBindingUtil's default component and delegate to the variant that takes one.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.circle.R;

public abstract class FragmentLikesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Keeps the views exactly as the concrete subclass passes them.
   */
  protected FragmentLikesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentLikesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLikesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot straight through, together with this layout's id.
    return ViewDataBinding.<FragmentLikesBinding>inflateInternal(inflater, R.layout.fragment_likes, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLikesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLikesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and no attachment, leaving the caller to place the returned root view.
    return ViewDataBinding.<FragmentLikesBinding>inflateInternal(inflater, R.layout.fragment_likes, null, false, component);
  }

  public static FragmentLikesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLikesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of fragment_likes for the bind by this layout id to match.
    return (FragmentLikesBinding)bind(component, view, R.layout.fragment_likes);
  }
}
