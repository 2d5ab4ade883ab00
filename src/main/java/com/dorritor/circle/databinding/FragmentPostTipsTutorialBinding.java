/*
 * Base type for the tutorial layout, exposing its ViewPager2 and two bindable values: a
 * PostTipsTutorialViewModel and a current item index. The static inflate and bind helpers pass
 * this layout's resource to ViewDataBinding and return the concrete subclass as this type. Both
 * setters are abstract, so the subclass decides whether setting a value brings on a rebind.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.ui.tips.tutorial.PostTipsTutorialViewModel;

public abstract class FragmentPostTipsTutorialBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 onBoardingViewPage;

  @Bindable
  protected PostTipsTutorialViewModel mViewModel;

  /**
   * An Integer rather than an int, so it may be null; a caller that unboxes getCurrentItemIndex
   * must check for null first.
   */
  @Bindable
  protected Integer mCurrentItemIndex;

  /**
   * The pager arrives already found by the subclass, so this constructor only stores it.
   */
  protected FragmentPostTipsTutorialBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPager2 onBoardingViewPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.onBoardingViewPage = onBoardingViewPage;
  }

  public abstract void setViewModel(@Nullable PostTipsTutorialViewModel viewModel);

  @Nullable
  public PostTipsTutorialViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setCurrentItemIndex(@Nullable Integer currentItemIndex);

  @Nullable
  public Integer getCurrentItemIndex() {
    return mCurrentItemIndex;
  }

  @NonNull
  public static FragmentPostTipsTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one has been installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostTipsTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The resource id decides which binding class inflateInternal builds, and the cast relies on
    // that match.
    return ViewDataBinding.<FragmentPostTipsTutorialBinding>inflateInternal(inflater, R.layout.fragment_post_tips_tutorial, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPostTipsTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostTipsTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view is neither attached nor given a container's layout
    // params.
    return ViewDataBinding.<FragmentPostTipsTutorialBinding>inflateInternal(inflater, R.layout.fragment_post_tips_tutorial, null, false, component);
  }

  public static FragmentPostTipsTutorialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPostTipsTutorialBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_post_tips_tutorial layout for the cast to this type
    // to hold.
    return (FragmentPostTipsTutorialBinding)bind(component, view, R.layout.fragment_post_tips_tutorial);
  }
}
