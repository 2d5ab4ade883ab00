/*
 * Gives typed access to six views of the fragment_outfit_detail layout: an image view, a progress
 * bar and its container, a recycler view and two layouts. Every static inflate and bind method
 * passes that layout id to ViewDataBinding, which creates the layout's concrete subclass. That
 * subclass fills the final fields once, in the constructor. The binding declares no variables, so
 * after creation it only holds view references for the code that inflated it.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.ui.common.AppPerfConstraintLayout;

/**
 * Abstract, so only a subclass that maps the inflated views can build an instance; each field is
 * final and is set only by the constructor below.
 */
public abstract class FragmentGalroLioBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final AppPerfConstraintLayout coordinatorLayout;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final ConstraintLayout progressBarLayout;

  @NonNull
  public final RecyclerView recycleViewList;

  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * The first three arguments go unchanged to ViewDataBinding. The views are stored in the same
   * order as their parameters, so a subclass must pass them in that order.
   */
  protected FragmentGalroLioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, AppPerfConstraintLayout coordinatorLayout,
      ContentLoadingProgressBar progressBar, ConstraintLayout progressBarLayout,
      RecyclerView recycleViewList, CoordinatorLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.coordinatorLayout = coordinatorLayout;
    this.progressBar = progressBar;
    this.progressBarLayout = progressBarLayout;
    this.recycleViewList = recycleViewList;
    this.rootView = rootView;
  }

  /**
   * Uses the app-wide default binding component. When root is non-null and attachToRoot is true,
   * the inflated view is also added to root.
   */
  @NonNull
  public static FragmentGalroLioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_outfit_detail, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentGalroLioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGalroLioBinding>inflateInternal(inflater, R.layout.fragment_outfit_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent, so the view is neither attached nor given layout parameters from
   * a parent; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentGalroLioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_outfit_detail, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentGalroLioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGalroLioBinding>inflateInternal(inflater, R.layout.fragment_outfit_detail, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_outfit_detail, using the default
   * component instead of inflating a new one.
   */
  public static FragmentGalroLioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentGalroLioBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base binding type.
    return (FragmentGalroLioBinding)bind(component, view, R.layout.fragment_outfit_detail);
  }
}
