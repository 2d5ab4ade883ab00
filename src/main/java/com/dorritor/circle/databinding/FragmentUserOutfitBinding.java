/*
 * Gives typed access to the LinearLayout and RecyclerView of the fragment_user_outfit layout and
 * declares no bindable variables. Instances come from the static methods. Inflate overloads
 * without a component pass DataBindingUtil.getDefaultComponent() on, those with one call
 * ViewDataBinding.inflateInternal with this layout id, and bind wraps a view already inflated from
 * that layout.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.circle.R;

public abstract class FragmentUserOutfitBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llUserPutfitContent;

  @NonNull
  public final RecyclerView rvUserOutfit;

  protected FragmentUserOutfitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llUserPutfitContent, RecyclerView rvUserOutfit) {
    // Both view fields are final and assigned only here.
    super(_bindingComponent, _root, _localFieldCount);
    this.llUserPutfitContent = llUserPutfitContent;
    this.rvUserOutfit = rvUserOutfit;
  }

  @NonNull
  public static FragmentUserOutfitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserOutfitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the new view; with attachToRoot true the view is also added
    // to root.
    return ViewDataBinding.<FragmentUserOutfitBinding>inflateInternal(inflater, R.layout.fragment_user_outfit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserOutfitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserOutfitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the caller must attach the returned root itself.
    return ViewDataBinding.<FragmentUserOutfitBinding>inflateInternal(inflater, R.layout.fragment_user_outfit, null, false, component);
  }

  public static FragmentUserOutfitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserOutfitBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from the fragment_user_outfit layout.
    return (FragmentUserOutfitBinding)bind(component, view, R.layout.fragment_user_outfit);
  }
}
