/*
 * Holds typed references to the five named views of the fragment_explore_bottom_sheet layout, and
 * offers static factories that inflate the layout or bind an existing view to it. It declares no
 * bindable variables, so code reaches the views only through its public final fields. Each factory
 * ends in ViewDataBinding.inflateInternal or bind with R.layout.fragment_explore_bottom_sheet, and
 * uses the default binding component unless the caller passes one.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

public abstract class FragmentExploreBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final ImageView ivPushNotification;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvGotIt;

  @NonNull
  public final TextView tvTitle;

  /**
   * The views must arrive in this order. The three TextViews share a type, so swapping two of them
   * would compile but assign the wrong view to a field.
   */
  protected FragmentExploreBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout contentContainer, ImageView ivPushNotification,
      TextView tvDescription, TextView tvGotIt, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = contentContainer;
    this.ivPushNotification = ivPushNotification;
    this.tvDescription = tvDescription;
    this.tvGotIt = tvGotIt;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot false, root only supplies layout params, and the caller must add the view
   * itself.
   */
  @NonNull
  public static FragmentExploreBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets the caller choose the binding component. The three-argument overload above forwards here.
   */
  @Deprecated
  @NonNull
  public static FragmentExploreBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentExploreBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_explore_bottom_sheet, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is detached.
   */
  @NonNull
  public static FragmentExploreBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentExploreBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentExploreBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_explore_bottom_sheet, null, false, component);
  }

  /**
   * Expects a view inflated from fragment_explore_bottom_sheet, and forwards with the default
   * binding component.
   */
  @NonNull
  public static FragmentExploreBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentExploreBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentExploreBottomSheetBinding)bind(component, view, R.layout.fragment_explore_bottom_sheet);
  }
}
