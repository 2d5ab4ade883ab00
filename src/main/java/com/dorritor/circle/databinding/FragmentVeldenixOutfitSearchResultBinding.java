/*
 * Wraps the views of the fragment_veldenix_outfit_search_result layout as final fields: a
 * LinearLayout, a ProgressBar and a RecyclerView. Its static entry points either inflate that
 * layout or attach to a view already inflated from it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the same layout id, and every bind overload ends in
 * ViewDataBinding.bind. The shorter overloads supply the default component from DataBindingUtil.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.circle.R;

public abstract class FragmentVeldenixOutfitSearchResultBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout noMatches;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only subclasses call this, passing in the three views they have already found; the fields
   * never change afterwards.
   */
  protected FragmentVeldenixOutfitSearchResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout noMatches, ProgressBar progressBar,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noMatches = noMatches;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root as a child; root may be null and is
   * passed through unchanged.
   */
  @NonNull
  public static FragmentVeldenixOutfitSearchResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVeldenixOutfitSearchResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVeldenixOutfitSearchResultBinding>inflateInternal(inflater, R.layout.fragment_veldenix_outfit_search_result, root, attachToRoot, component);
  }

  /**
   * Behaves like the three-argument form with a null root and attachToRoot false, so the caller
   * must add the returned root view to a parent itself.
   */
  @NonNull
  public static FragmentVeldenixOutfitSearchResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVeldenixOutfitSearchResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentVeldenixOutfitSearchResultBinding>inflateInternal(inflater, R.layout.fragment_veldenix_outfit_search_result, null, false, component);
  }

  /**
   * Use this for a view already inflated from this layout; the two-argument form casts the base
   * result to this type.
   */
  public static FragmentVeldenixOutfitSearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVeldenixOutfitSearchResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentVeldenixOutfitSearchResultBinding)bind(component, view, R.layout.fragment_veldenix_outfit_search_result);
  }
}
