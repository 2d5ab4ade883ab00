/*
 * Holds the views of a tabbed screen: a ConstraintLayout root, a TabLayout, an image button and a
 * ViewPager2. No variables are declared, so a subclass only passes these views in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding2 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageButton button;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Connecting the tabs to the pager is left to callers; the constructor only stores the
   * references.
   */
  protected TabPagerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TabLayout tabLayout, ImageButton button, ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.tabLayout = tabLayout;
    this.button = button;
    this.pager = pager;
  }
}
