/*
 * Abstract data-binding class for the fragment_get_start layout: it holds final references to ten
 * views from that layout plus the bindable GetStartViewModel field, and offers static inflate and
 * bind factories. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.fragment_get_start. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). setVm is left abstract, so a subclass decides how a new
 * view model triggers a rebind, while getVm only reads mVm.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.ui.start.GetStartViewModel;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class FragmentGetStartBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout error;

  @NonNull
  public final Button errorBtn;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final MaterialProgressBar getStartLoading;

  @NonNull
  public final TextView getStartNext;

  @NonNull
  public final ImageView getStartRead;

  @NonNull
  public final TextView getStartReadMsg;

  @NonNull
  public final TextView getStartTitle;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView region;

  /**
   * Written by the subclass's setVm and read back by getVm; it stays null until setVm is called.
   */
  @Bindable
  protected GetStartViewModel mVm;

  /**
   * Takes the views already looked up by the subclass, so every view field is assigned exactly
   * once, here.
   */
  protected FragmentGetStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout error, Button errorBtn, TextView errorMsg,
      MaterialProgressBar getStartLoading, TextView getStartNext, ImageView getStartRead,
      TextView getStartReadMsg, TextView getStartTitle, ImageView icon, TextView region) {
    super(_bindingComponent, _root, _localFieldCount);
    this.error = error;
    this.errorBtn = errorBtn;
    this.errorMsg = errorMsg;
    this.getStartLoading = getStartLoading;
    this.getStartNext = getStartNext;
    this.getStartRead = getStartRead;
    this.getStartReadMsg = getStartReadMsg;
    this.getStartTitle = getStartTitle;
    this.icon = icon;
    this.region = region;
  }

  /**
   * Must store the value in mVm so that getVm and the click handlers see it.
   */
  public abstract void setVm(@Nullable GetStartViewModel vm);

  @Nullable
  public GetStartViewModel getVm() {
    return mVm;
  }

  /**
   * With attachToRoot false, root is used only for layout parameters and the returned binding's
   * root is not added to it.
   */
  @NonNull
  public static FragmentGetStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @Deprecated
  @NonNull
  public static FragmentGetStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate overload of this class produces the same view
    // tree.
    return ViewDataBinding.<FragmentGetStartBinding>inflateInternal(inflater, R.layout.fragment_get_start, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGetStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @Deprecated
  @NonNull
  public static FragmentGetStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated root has no parent and no
    // parent layout parameters.
    return ViewDataBinding.<FragmentGetStartBinding>inflateInternal(inflater, R.layout.fragment_get_start, null, false, component);
  }

  public static FragmentGetStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static FragmentGetStartBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_get_start layout, because the layout id passed here
    // is checked against it before the cast.
    return (FragmentGetStartBinding)bind(component, view, R.layout.fragment_get_start);
  }
}
