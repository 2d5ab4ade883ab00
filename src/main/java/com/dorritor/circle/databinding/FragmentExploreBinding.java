/*
 * Holds the views of the fragment_explore layout that other code reaches by name, plus the
 * ForYouViewModel the layout reads, and offers static factories that inflate the layout or bind an
 * existing view to it. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_explore, and uses the default binding component unless one is passed. View
 * fields are set once in the constructor. mViewModel changes only through the abstract
 * setViewModel, and getViewModel reads it back.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.ui.explore.foryou.ForYouViewModel;
import com.dorritor.circle.widgets.CustomSwipeRefreshLayout;

public abstract class FragmentExploreBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView parentRecyclerView;

  @NonNull
  public final CoordinatorLayout snackBarAnchorView;

  @NonNull
  public final CustomSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tipContent;

  @NonNull
  public final RelativeLayout tipTutorialContainer;

  /**
   * Null until setViewModel is called. While it is null, the subclass hides the tip container,
   * shows no refreshing spinner, and ignores taps on the tip.
   */
  @Bindable
  protected ForYouViewModel mViewModel;

  /**
   * The five views must arrive in this order. The subclass passes 2 as _localFieldCount because it
   * watches two observable values of the view model.
   */
  protected FragmentExploreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView parentRecyclerView, CoordinatorLayout snackBarAnchorView,
      CustomSwipeRefreshLayout swipeRefresh, TextView tipContent,
      RelativeLayout tipTutorialContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parentRecyclerView = parentRecyclerView;
    this.snackBarAnchorView = snackBarAnchorView;
    this.swipeRefresh = swipeRefresh;
    this.tipContent = tipContent;
    this.tipTutorialContainer = tipTutorialContainer;
  }

  /**
   * The subclass stores the model, sets dirty bit 0x4 and requests a rebind.
   */
  public abstract void setViewModel(@Nullable ForYouViewModel viewModel);

  @Nullable
  public ForYouViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout params, and the caller must add the view
   * itself.
   */
  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentExploreBinding>inflateInternal(inflater, R.layout.fragment_explore, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is detached.
   */
  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentExploreBinding>inflateInternal(inflater, R.layout.fragment_explore, null, false, component);
  }

  /**
   * Expects a view inflated from fragment_explore, and forwards with the default binding
   * component.
   */
  @NonNull
  public static FragmentExploreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentExploreBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentExploreBinding)bind(component, view, R.layout.fragment_explore);
  }
}
