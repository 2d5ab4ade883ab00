/*
 * Abstract binding for the floating tab outfit layout, whose only exposed view is the outfits
 * RecyclerView. Inflate overloads reach ViewDataBinding.inflateInternal with this layout's ID,
 * bind overloads reach bind with the same ID, and any overload lacking a component substitutes
 * DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentVideoFloatingTabOutfitBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView outfits;

  /**
   * Keeps the outfits list view that the concrete binding located and passes the local field count
   * to ViewDataBinding.
   */
  protected FragmentVideoFloatingTabOutfitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView outfits) {
    super(_bindingComponent, _root, _localFieldCount);
    this.outfits = outfits;
  }

  @NonNull
  public static FragmentVideoFloatingTabOutfitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view stays
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as Object.
   * Use the overload without a component instead.
   */
  @Deprecated
  @NonNull
  public static FragmentVideoFloatingTabOutfitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Casts the inflated binding to this type, which holds only because the layout ID names this
    // layout.
    return ViewDataBinding.<FragmentVideoFloatingTabOutfitBinding>inflateInternal(inflater, R.layout.fragment_video_floating_tab_outfit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoFloatingTabOutfitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated layout is returned without being attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as Object.
   * Use the overload without a component instead.
   */
  @Deprecated
  @NonNull
  public static FragmentVideoFloatingTabOutfitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoFloatingTabOutfitBinding>inflateInternal(inflater, R.layout.fragment_video_floating_tab_outfit, null, false, component);
  }

  @NonNull
  public static FragmentVideoFloatingTabOutfitBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, returns its binding through the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as Object.
   * Use the overload without a component instead.
   */
  @Deprecated
  @NonNull
  public static FragmentVideoFloatingTabOutfitBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The returned binding is cast to this type, so the view must come from this layout.
    return (FragmentVideoFloatingTabOutfitBinding)bind(component, view, R.layout.fragment_video_floating_tab_outfit);
  }
}
