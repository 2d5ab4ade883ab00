/*
 * Gives typed access to the single RecyclerView of the fragment_user_profile_item layout and
 * declares no bindable variables. Instances come from the static methods. Inflate overloads
 * without a component pass DataBindingUtil.getDefaultComponent() on, those with one call
 * ViewDataBinding.inflateInternal with this layout id, and bind wraps a view already inflated from
 * that layout.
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

public abstract class FragmentUserProfileItemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected FragmentUserProfileItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The only view field; it is final and assigned once here.
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentUserProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserProfileItemBinding>inflateInternal(inflater, R.layout.fragment_user_profile_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the returned root is detached and its parent's layout
    // params are not applied.
    return ViewDataBinding.<FragmentUserProfileItemBinding>inflateInternal(inflater, R.layout.fragment_user_profile_item, null, false, component);
  }

  public static FragmentUserProfileItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserProfileItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to come from the fragment_user_profile_item layout.
    return (FragmentUserProfileItemBinding)bind(component, view, R.layout.fragment_user_profile_item);
  }
}
