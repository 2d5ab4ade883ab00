/*
 * Declares a tabbed pager screen: a TabLayout and a ViewPager2 plus two plain views named left and
 * right. It has no bindable variables, and the constructor stores the four views in parameter
 * order.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {
  @NonNull
  public final View leftView;

  @NonNull
  public final View rightView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  protected TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View leftView, View rightView, TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftView = leftView;
    this.rightView = rightView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

}
