/*
 * Gives typed access to the discover screen layout. Sixteen views, from the app bar and banner to
 * the tab layout and view pager, are final fields. Three nullable Boolean variables drive banner
 * visibility, indicator visibility and the selected state of genderIcon. The subclass implements
 * the three setters, which store the value and schedule a rebind; the getters here only return the
 * stored field. The inflate and bind overloads end in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_discover.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dorritor.circle.R;
import com.dorritor.circle.widgets.CustomSwipeRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.indicator.IndicatorView;

public abstract class FragmentDiscoverBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final IndicatorView bannerIndicator;

  @NonNull
  public final BannerViewPager bannerPager;

  @NonNull
  public final ImageView genderIcon;

  @NonNull
  public final LinearLayout genderLayout;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View genderLine;

  @NonNull
  public final TextView genderTv;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final ConstraintLayout loading;

  @NonNull
  public final ImageView newVeldeNix;

  @NonNull
  public final TextView searchView;

  @NonNull
  public final CoordinatorLayout snackBarAnchorView;

  @NonNull
  public final CustomSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ConstraintLayout toolsBarLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Null is allowed. The banner then stays visible, but the text view below gets no top margin,
   * because the margin uses the unboxed value, which is false.
   */
  @Bindable
  protected Boolean mIsShowBanner;

  /**
   * Null keeps bannerIndicator visible; only an explicit false hides it.
   */
  @Bindable
  protected Boolean mIsIndicator;

  /**
   * Null leaves genderIcon unselected, the same as false.
   */
  @Bindable
  protected Boolean mOptionSelect;

  /**
   * The subclass passes the views in exactly this order. Three ConstraintLayouts, two ImageViews
   * and two TextViews share types, so a reordered argument would compile but bind the wrong view.
   */
  protected FragmentDiscoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, IndicatorView bannerIndicator, BannerViewPager bannerPager,
      ImageView genderIcon, LinearLayout genderLayout, View genderLine, TextView genderTv,
      ConstraintLayout itemContainer, ConstraintLayout loading, ImageView newVeldeNix,
      TextView searchView, CoordinatorLayout snackBarAnchorView, CustomSwipeRefreshLayout swipeRefresh,
      TabLayout tabLayout, ConstraintLayout toolsBarLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.bannerIndicator = bannerIndicator;
    this.bannerPager = bannerPager;
    this.genderIcon = genderIcon;
    this.genderLayout = genderLayout;
    this.genderLine = genderLine;
    this.genderTv = genderTv;
    this.itemContainer = itemContainer;
    this.loading = loading;
    this.newVeldeNix = newVeldeNix;
    this.searchView = searchView;
    this.snackBarAnchorView = snackBarAnchorView;
    this.swipeRefresh = swipeRefresh;
    this.tabLayout = tabLayout;
    this.toolsBarLayout = toolsBarLayout;
    this.viewPager = viewPager;
  }

  /**
   * Implemented in the subclass: it stores the value, notifies observers of that property and
   * requests a rebind of the banner views.
   */
  public abstract void setIsShowBanner(@Nullable Boolean isShowBanner);

  @Nullable
  public Boolean getIsShowBanner() {
    return mIsShowBanner;
  }

  public abstract void setIsIndicator(@Nullable Boolean isIndicator);

  @Nullable
  public Boolean getIsIndicator() {
    return mIsIndicator;
  }

  /**
   * Only genderIcon's selected state depends on this value.
   */
  public abstract void setOptionSelect(@Nullable Boolean optionSelect);

  @Nullable
  public Boolean getOptionSelect() {
    return mOptionSelect;
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The non-deprecated three-argument overload arrives here with
    // DataBindingUtil.getDefaultComponent() as the component.
    return ViewDataBinding.<FragmentDiscoverBinding>inflateInternal(inflater, R.layout.fragment_discover, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns the root unattached and without container layout params.
    return ViewDataBinding.<FragmentDiscoverBinding>inflateInternal(inflater, R.layout.fragment_discover, null, false, component);
  }

  @NonNull
  public static FragmentDiscoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDiscoverBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the base class returns for this view and layout id.
    return (FragmentDiscoverBinding)bind(component, view, R.layout.fragment_discover);
  }
}
