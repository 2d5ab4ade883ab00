/*
 * Declares the binding for the post tips tutorial layout: a ViewPager2 field, plus a view model
 * and a page index variable that are accepted through abstract setters. The static inflate methods
 * build an instance from the fragment_post_tips_tutorial layout. The shorter overload uses the
 * default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.onboarding.OnBoardingViewModel2;
import com.fastretailing.renleria.R;

public abstract class PostTipsTutorialBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 pager;

  protected OnBoardingViewModel2 viewData;

  /**
   * Boxed Integer, so the page index can be left unset as null.
   */
  protected Integer pageIndex;

  protected PostTipsTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
  }

  public abstract void setViewData(@Nullable OnBoardingViewModel2 viewData);

  public abstract void setPageIndex(@Nullable Integer pageIndex);

  @NonNull
  public static PostTipsTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PostTipsTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it; the result is
    // attached to root only when attachToRoot is true.
    return ViewDataBinding.<PostTipsTutorialBinding>inflateInternal(inflater, R.layout.fragment_post_tips_tutorial, root, attachToRoot, component);
  }
}
