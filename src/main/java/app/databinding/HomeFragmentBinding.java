/*
 * Base binding for a screen layout that exposes its app bar, banner pager with indicator, tab
 * layout, ViewPager2, swipe-refresh layout, empty-state container, and several header and footer
 * views as public final fields. It also declares three Boolean variables, bannerVisible,
 * tabsVisible and emptyVisible. Their setters are abstract, so a subclass decides how each value
 * reaches the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dorritor.circle.widgets.CustomSwipeRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.indicator.IndicatorView;

public abstract class HomeFragmentBinding extends androidx.databinding.ViewDataBinding {

  public final AppBarLayout appBar;
  public final IndicatorView indicatorView;
  public final BannerViewPager bannerPager;
  public final ImageView headerImage;
  public final LinearLayout contentLayout;
  public final View divider;
  public final TextView titleText;
  public final ConstraintLayout headerLayout;
  public final ConstraintLayout footerLayout;
  public final ImageView closeButton;
  public final TextView subtitleText;
  /**
   * A boxed Boolean, so the stored value can be null as well as true or false; it is protected so
   * a subclass's setter can store it.
   */
  protected Boolean bannerVisible;
  public final CoordinatorLayout coordinatorLayout;
  protected Boolean tabsVisible;
  public final CustomSwipeRefreshLayout refreshLayout;
  public final TabLayout tabLayout;
  protected Boolean emptyVisible;
  public final ConstraintLayout emptyLayout;
  public final ViewPager2 viewPager;

  /**
   * Views are matched by position. The three Boolean fields are not parameters and start as null.
   */
  protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
    , AppBarLayout appBar, IndicatorView indicatorView, BannerViewPager bannerPager,
      ImageView headerImage, LinearLayout contentLayout, View divider, TextView titleText,
      ConstraintLayout headerLayout, ConstraintLayout footerLayout, ImageView closeButton,
      TextView subtitleText, CoordinatorLayout coordinatorLayout,
      CustomSwipeRefreshLayout refreshLayout, TabLayout tabLayout, ConstraintLayout emptyLayout,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.indicatorView = indicatorView;
    this.bannerPager = bannerPager;
    this.headerImage = headerImage;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.titleText = titleText;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.closeButton = closeButton;
    this.subtitleText = subtitleText;
    this.coordinatorLayout = coordinatorLayout;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.emptyLayout = emptyLayout;
    this.viewPager = viewPager;
  }
  /**
   * Each of these three setters takes a boxed Boolean, so null may be passed; how null is handled
   * depends on the implementing subclass.
   */
  public abstract void setBannerVisible(Boolean bannerVisible);
  public abstract void setTabsVisible(Boolean tabsVisible);
  public abstract void setEmptyVisible(Boolean emptyVisible);

}
