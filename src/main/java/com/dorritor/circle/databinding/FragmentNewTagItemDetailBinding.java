/*
 * Declares the typed view holder for the fragment_new_tag_item_detail layout. The views are a
 * toolbar with a close button, a row of two text tabs for search and manual, a ViewPager2 for the
 * pages, and a tutorial group holding a message and a tip arrow. Four bindable values drive these
 * views: the selected tab index, the tutorial flag, whether the screen came from the closet, and a
 * TagItemDetailViewModel that receives clicks. The setters are abstract; the subclass stores each
 * value and requests a rebind, while the getters here only read the stored fields.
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
import com.dorritor.circle.architecture.ui.tag.detail.TagItemDetailViewModel;

public abstract class FragmentNewTagItemDetailBinding extends ViewDataBinding {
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
   * Tab index: 0 paints searchTab white, 1 paints manualTab white, and any other value leaves both
   * on background_dark.
   */
  @Bindable
  protected int mSelectTab;

  /**
   * Boxed, so it can be null; the subclass unboxes a null to false.
   */
  @Bindable
  protected Boolean mShowTutorial;

  /**
   * Receives the close and tab clicks; while it is null, those clicks do nothing.
   */
  @Bindable
  protected TagItemDetailViewModel mViewModel;

  /**
   * When true, closeButton shows ic_toolbar_back; when false, it shows ic_close_black24.
   */
  @Bindable
  protected boolean mIsFromCloset;

  protected FragmentNewTagItemDetailBinding(Object _bindingComponent, View _root,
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

  public abstract void setSelectTab(int selectTab);

  public int getSelectTab() {
    return mSelectTab;
  }

  public abstract void setShowTutorial(@Nullable Boolean showTutorial);

  @Nullable
  public Boolean getShowTutorial() {
    return mShowTutorial;
  }

  public abstract void setViewModel(@Nullable TagItemDetailViewModel viewModel);

  @Nullable
  public TagItemDetailViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setIsFromCloset(boolean isFromCloset);

  public boolean getIsFromCloset() {
    return mIsFromCloset;
  }

  /**
   * Uses the default binding component. attachToRoot follows LayoutInflater, adding the new view
   * to root when true.
   */
  @NonNull
  public static FragmentNewTagItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewTagItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewTagItemDetailBinding>inflateInternal(inflater, R.layout.fragment_new_tag_item_detail, root, attachToRoot, component);
  }

  /**
   * Inflates detached with no parent; the caller adds the returned root view itself.
   */
  @NonNull
  public static FragmentNewTagItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewTagItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNewTagItemDetailBinding>inflateInternal(inflater, R.layout.fragment_new_tag_item_detail, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static FragmentNewTagItemDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewTagItemDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentNewTagItemDetailBinding)bind(component, view, R.layout.fragment_new_tag_item_detail);
  }
}
