/*
 * Pairs a ViewPager2 with an AutoTabLayout for a tabbed pager screen. There are no bindable
 * variables, only the two views that the constructor stores.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dorritor.circle.architecture.ui.user.profile.info.saves.AutoTabLayout;

public abstract class SavesTabBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final AutoTabLayout tabLayout;

  protected SavesTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 viewPager, AutoTabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
  }

}
