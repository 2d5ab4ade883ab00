/*
 * Declares the typed view holder for the fragment_new_tips_tag_item_detail layout. Its views are a
 * close button, search and manual tabs in a tab row, a toolbar, a ViewPager2, and a tutorial group
 * with a message and a tip arrow. Three bindable values are exposed through getters here and
 * abstract setters that a concrete subclass implements: the selected tab, the tutorial flag and a
 * TipsTagItemDetailViewModel. Instances come from the static inflate or bind methods, which all
 * pass this layout id to ViewDataBinding.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.ui.tips.detail.TipsTagItemDetailViewModel;

public abstract class FragmentNewTipsTagItemDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final AppCompatTextView manualTab;

  @NonNull
  public final AppCompatTextView searchTab;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final ConstraintLayout toolBarLayout;

  @NonNull
  public final Group tutorialGroup;

  @NonNull
  public final LinearLayout tutorialLayout;

  @NonNull
  public final TextView tutorialMsg;

  @NonNull
  public final ImageView tutorialTipTriangle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Primitive, so getSelectTab returns 0 until a value is set.
   */
  @Bindable
  protected int mSelectTab;

  /**
   * Boxed, so getShowTutorial returns null until a value is set.
   */
  @Bindable
  protected Boolean mShowTutorial;

  /**
   * Null until the subclass's setViewModel stores a model.
   */
  @Bindable
  protected TipsTagItemDetailViewModel mViewModel;

  /**
   * The views arrive already cast by the subclass and are kept in final fields, so they stay fixed
   * for the life of the binding.
   */
  protected FragmentNewTipsTagItemDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeButton, AppCompatTextView manualTab,
      AppCompatTextView searchTab, LinearLayout tabLayout, ConstraintLayout toolBarLayout,
      Group tutorialGroup, LinearLayout tutorialLayout, TextView tutorialMsg,
      ImageView tutorialTipTriangle, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.manualTab = manualTab;
    this.searchTab = searchTab;
    this.tabLayout = tabLayout;
    this.toolBarLayout = toolBarLayout;
    this.tutorialGroup = tutorialGroup;
    this.tutorialLayout = tutorialLayout;
    this.tutorialMsg = tutorialMsg;
    this.tutorialTipTriangle = tutorialTipTriangle;
    this.viewPager = viewPager;
  }

  /**
   * Abstract: storing the value and requesting any rebind are the subclass's job.
   */
  public abstract void setSelectTab(int selectTab);

  public int getSelectTab() {
    return mSelectTab;
  }

  public abstract void setShowTutorial(@Nullable Boolean showTutorial);

  @Nullable
  public Boolean getShowTutorial() {
    return mShowTutorial;
  }

  public abstract void setViewModel(@Nullable TipsTagItemDetailViewModel viewModel);

  @Nullable
  public TipsTagItemDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. attachToRoot follows LayoutInflater, adding the new view
   * to root when true.
   */
  @NonNull
  public static FragmentNewTipsTagItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewTipsTagItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewTipsTagItemDetailBinding>inflateInternal(inflater, R.layout.fragment_new_tips_tag_item_detail, root, attachToRoot, component);
  }

  /**
   * Inflates detached with no parent; the caller adds the returned root view itself.
   */
  @NonNull
  public static FragmentNewTipsTagItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewTipsTagItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNewTipsTagItemDetailBinding>inflateInternal(inflater, R.layout.fragment_new_tips_tag_item_detail, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static FragmentNewTipsTagItemDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the one-argument bind, but with an explicit binding component in place of the default.
   */
  @NonNull
  @Deprecated
  public static FragmentNewTipsTagItemDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentNewTipsTagItemDetailBinding)bind(component, view, R.layout.fragment_new_tips_tag_item_detail);
  }
}
