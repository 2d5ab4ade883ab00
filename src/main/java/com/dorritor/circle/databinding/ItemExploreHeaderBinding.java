/*
 * Base binding for the explore header layout. It exposes a banner pager with its indicator, the
 * header container, and two lists for hashtags and users with their labels. It also declares three
 * bindable variables: two Boolean display switches and a ForYouViewModel. The setters are
 * abstract, so the concrete binding decides how each value reaches the views, and each getter only
 * returns the stored field. Static inflate and bind overloads resolve
 * R.layout.item_explore_header, with the default component when none is passed.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.ui.explore.foryou.ForYouViewModel;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.indicator.IndicatorView;

public abstract class ItemExploreHeaderBinding extends ViewDataBinding {
  @NonNull
  public final IndicatorView bannerIndicator;

  @NonNull
  public final BannerViewPager bannerPager;

  @NonNull
  public final ConstraintLayout exploreHeader;

  @NonNull
  public final RecyclerView hashTags;

  @NonNull
  public final TextView hashTagsLabel;

  @NonNull
  public final TextView hashTagsViewMore;

  @NonNull
  public final TextView outfitImagesLabel;

  @NonNull
  public final RecyclerView users;

  @NonNull
  public final TextView usersLabel;

  /**
   * A boxed Boolean, so it can be null as well as true or false, and readers must allow for null.
   */
  @Bindable
  protected Boolean mIsShowBanner;

  /**
   * Like mIsShowBanner, this may be null.
   */
  @Bindable
  protected Boolean mIsShowVideo;

  /**
   * Null until setViewModel stores a value.
   */
  @Bindable
  protected ForYouViewModel mViewModel;

  /**
   * All nine views are resolved before construction and kept in final fields that are never
   * reassigned.
   */
  protected ItemExploreHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IndicatorView bannerIndicator, BannerViewPager bannerPager,
      ConstraintLayout exploreHeader, RecyclerView hashTags, TextView hashTagsLabel,
      TextView hashTagsViewMore, TextView outfitImagesLabel, RecyclerView users,
      TextView usersLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerIndicator = bannerIndicator;
    this.bannerPager = bannerPager;
    this.exploreHeader = exploreHeader;
    this.hashTags = hashTags;
    this.hashTagsLabel = hashTagsLabel;
    this.hashTagsViewMore = hashTagsViewMore;
    this.outfitImagesLabel = outfitImagesLabel;
    this.users = users;
    this.usersLabel = usersLabel;
  }

  /**
   * Abstract: storing the value and any refresh it causes belong to the subclass, and this class
   * only returns it through getIsShowBanner.
   */
  public abstract void setIsShowBanner(@Nullable Boolean isShowBanner);

  @Nullable
  public Boolean getIsShowBanner() {
    return mIsShowBanner;
  }

  public abstract void setIsShowVideo(@Nullable Boolean isShowVideo);

  @Nullable
  public Boolean getIsShowVideo() {
    return mIsShowVideo;
  }

  public abstract void setViewModel(@Nullable ForYouViewModel viewModel);

  @Nullable
  public ForYouViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemExploreHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExploreHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<ItemExploreHeaderBinding>inflateInternal(inflater, R.layout.item_explore_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExploreHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExploreHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned view.
    return ViewDataBinding.<ItemExploreHeaderBinding>inflateInternal(inflater, R.layout.item_explore_header, null, false, component);
  }

  public static ItemExploreHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExploreHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_explore_header.
    return (ItemExploreHeaderBinding)bind(component, view, R.layout.item_explore_header);
  }
}
