/*
 * Abstract binding for the floating container dialog layout, holding its container, tab layout,
 * close button and view pager. Every inflate overload ends in ViewDataBinding.inflateInternal and
 * every bind overload ends in bind, each using this layout's ID; overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent().
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dorritor.circle.R;

public abstract class FragmentVideoDetailFloatingContainerDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageButton videoClose;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores the four views already located by the concrete binding, and hands the local field count
   * to ViewDataBinding.
   */
  protected FragmentVideoDetailFloatingContainerDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, TabLayout tabLayout, ImageButton videoClose,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.tabLayout = tabLayout;
    this.videoClose = videoClose;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentVideoDetailFloatingContainerDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated layout is added to root or root only supplies its
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as Object.
   * Use the overload without a component instead.
   */
  @Deprecated
  @NonNull
  public static FragmentVideoDetailFloatingContainerDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The result is cast to this type, so the layout ID here must be the one this class describes.
    return ViewDataBinding.<FragmentVideoDetailFloatingContainerDialogBinding>inflateInternal(inflater, R.layout.fragment_video_detail_floating_container_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoDetailFloatingContainerDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching the layout anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as Object.
   * Use the overload without a component instead.
   */
  @Deprecated
  @NonNull
  public static FragmentVideoDetailFloatingContainerDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoDetailFloatingContainerDialogBinding>inflateInternal(inflater, R.layout.fragment_video_detail_floating_container_dialog, null, false, component);
  }

  @NonNull
  public static FragmentVideoDetailFloatingContainerDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as Object.
   * Use the overload without a component instead.
   */
  @Deprecated
  @NonNull
  public static FragmentVideoDetailFloatingContainerDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the binding found for the view to belong to this layout.
    return (FragmentVideoDetailFloatingContainerDialogBinding)bind(component, view, R.layout.fragment_video_detail_floating_container_dialog);
  }
}
