/*
 * Declares the views and variables for the image body of a tips item: a ConstraintLayout, a Lottie
 * animation view, a BannerViewPager and an IndicatorView. It also carries a bindable
 * TipsDetailModel and TipsDetailViewModel, set through abstract setters and read through the
 * getters. The static inflate and bind methods create or attach an instance for
 * item_tips_image_body, and the overloads without a component use the default binding component.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dorritor.circle.R;
import com.dorritor.circle.architecture.ui.tips.tipsdetail.TipsDetailModel;
import com.dorritor.circle.architecture.ui.tips.tipsdetail.TipsDetailViewModel;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.indicator.IndicatorView;

public abstract class ItemTipsImageBodyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout imagePagerLayout;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final BannerViewPager tipsImagePager;

  @NonNull
  public final IndicatorView tipsIndicator;

  /**
   * Holds the last model set through setData; getData returns it, or null before any call.
   */
  @Bindable
  protected TipsDetailModel mData;

  /**
   * Holds the last view model set through setVm; getVm returns it, or null before any call.
   */
  @Bindable
  protected TipsDetailViewModel mVm;

  /**
   * Each view argument is stored as it is in a final field, so callers see exactly the instances
   * mapped from the layout.
   */
  protected ItemTipsImageBodyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout imagePagerLayout, LottieAnimationView lottieAnimationView,
      BannerViewPager tipsImagePager, IndicatorView tipsIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imagePagerLayout = imagePagerLayout;
    this.lottieAnimationView = lottieAnimationView;
    this.tipsImagePager = tipsImagePager;
    this.tipsIndicator = tipsIndicator;
  }

  public abstract void setData(@Nullable TipsDetailModel data);

  @Nullable
  public TipsDetailModel getData() {
    return mData;
  }

  public abstract void setVm(@Nullable TipsDetailViewModel vm);

  @Nullable
  public TipsDetailViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ItemTipsImageBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the view joins root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTipsImageBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTipsImageBodyBinding>inflateInternal(inflater, R.layout.item_tips_image_body, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTipsImageBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTipsImageBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no layout parameters from a parent.
    return ViewDataBinding.<ItemTipsImageBodyBinding>inflateInternal(inflater, R.layout.item_tips_image_body, null, false, component);
  }

  public static ItemTipsImageBodyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTipsImageBodyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_tips_image_body.
    return (ItemTipsImageBodyBinding)bind(component, view, R.layout.item_tips_image_body);
  }
}
