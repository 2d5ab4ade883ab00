/*
 * Declares the views and bindable variables of the tips card layout, plus static helpers that
 * produce a binding for it, leaving the setters and the binding logic to a subclass. inflate
 * builds the views from R.layout.component_tips_card, while bind attaches to a view already
 * inflated from that layout. The overloads without a component argument pass DataBindingUtil's
 * default component. nickName holds the binding of an included layout rather than a plain view.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.widget.ViewTags;
import com.dorritor.circle.architecture.widget.tipscard.TipsCardModel;
import com.dorritor.circle.architecture.widget.tipscard.TipsCardViewModelDelegate;

public abstract class ComponentTipsCardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutHanger;

  @NonNull
  public final ComponentBadgeBinding nickName;

  @NonNull
  public final ConstraintLayout tipsCardLayout;

  @NonNull
  public final ImageView tipsImage;

  @NonNull
  public final TextView tipsInfo;

  @NonNull
  public final TextView tipsNum;

  @NonNull
  public final ImageView tipsStar;

  @NonNull
  public final TextView tipsStarNum;

  @NonNull
  public final ImageView userAvatar;

  /**
   * These protected fields are written by the subclass setters and returned unchanged by the
   * getters below; each stays null until its setter runs.
   */
  @Bindable
  protected ViewTags mViewTags;

  @Bindable
  protected TipsCardModel mTipsCardModel;

  @Bindable
  protected TipsCardViewModelDelegate mViewModel;

  /**
   * _localFieldCount tells the base class how many observable child objects the subclass tracks.
   * Each view argument is stored as given in its final field.
   */
  protected ComponentTipsCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutHanger, ComponentBadgeBinding nickName,
      ConstraintLayout tipsCardLayout, ImageView tipsImage, TextView tipsInfo, TextView tipsNum,
      ImageView tipsStar, TextView tipsStarNum, ImageView userAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutHanger = layoutHanger;
    this.nickName = nickName;
    this.tipsCardLayout = tipsCardLayout;
    this.tipsImage = tipsImage;
    this.tipsInfo = tipsInfo;
    this.tipsNum = tipsNum;
    this.tipsStar = tipsStar;
    this.tipsStarNum = tipsStarNum;
    this.userAvatar = userAvatar;
  }

  public abstract void setViewTags(@Nullable ViewTags viewTags);

  @Nullable
  public ViewTags getViewTags() {
    return mViewTags;
  }

  public abstract void setTipsCardModel(@Nullable TipsCardModel tipsCardModel);

  @Nullable
  public TipsCardModel getTipsCardModel() {
    return mTipsCardModel;
  }

  public abstract void setViewModel(@Nullable TipsCardViewModelDelegate viewModel);

  @Nullable
  public TipsCardViewModelDelegate getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ComponentTipsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, when attachToRoot is true the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentTipsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ComponentTipsCardBinding>inflateInternal(inflater, R.layout.component_tips_card, root, attachToRoot, component);
  }

  @NonNull
  public static ComponentTipsCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentTipsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ComponentTipsCardBinding>inflateInternal(inflater, R.layout.component_tips_card, null, false, component);
  }

  public static ComponentTipsCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentTipsCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so that the binding built for view matches component_tips_card
    // before the cast.
    return (ComponentTipsCardBinding)bind(component, view, R.layout.component_tips_card);
  }
}
