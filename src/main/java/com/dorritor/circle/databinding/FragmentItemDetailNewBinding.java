/*
 * Holds the four views of the fragment_item_detail_new layout: a back image, a recycler, a toolbar
 * background row and an undo text. It gives static factories that inflate that layout or bind to a
 * view already inflated from it. No bindable variables are declared, so once built the views are
 * used directly through these fields. Factories without a component argument fall back to
 * DataBindingUtil's default component and delegate to the overload that takes one.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.circle.R;

public abstract class FragmentItemDetailNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView itemDetailRecycler;

  @NonNull
  public final LinearLayout toolBarBg;

  @NonNull
  public final TextView tvUndo;

  /**
   * Keeps references to views passed in by the concrete subclass; nothing is looked up here.
   */
  protected FragmentItemDetailNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, RecyclerView itemDetailRecycler, LinearLayout toolBarBg, TextView tvUndo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.itemDetailRecycler = itemDetailRecycler;
    this.toolBarBg = toolBarBg;
    this.tvUndo = tvUndo;
  }

  @NonNull
  public static FragmentItemDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentItemDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflating paths end in inflateInternal with this layout id; root and attachToRoot go
    // through unchanged.
    return ViewDataBinding.<FragmentItemDetailNewBinding>inflateInternal(inflater, R.layout.fragment_item_detail_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentItemDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentItemDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parentless form always passes a null root and does not attach, so the caller places the
    // returned root view.
    return ViewDataBinding.<FragmentItemDetailNewBinding>inflateInternal(inflater, R.layout.fragment_item_detail_new, null, false, component);
  }

  public static FragmentItemDetailNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentItemDetailNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of fragment_item_detail_new, since that id is what the helper
    // binds against.
    return (FragmentItemDetailNewBinding)bind(component, view, R.layout.fragment_item_detail_new);
  }
}
