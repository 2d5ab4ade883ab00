/*
 * Declares the binding for the item_foryou_tips_card layout. It exposes the layout's views as
 * final fields, including the nested badge binding held in nickName, and three bindable variables
 * (a TipsCardViewModelDelegate, ViewTags and a TipsCardModel) whose setters a concrete subclass
 * implements. The static inflate and bind helpers create the binding from the layout or attach it
 * to an inflated view, using the default binding component unless one is passed in. The protected
 * constructor receives every view already looked up and only stores it.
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

public abstract class ItemForyouTipsCardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutHanger;

  /**
   * This field holds the binding of an included layout, not a view; the badge's own views and
   * variables are reached through it.
   */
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
   * The local field count tells the base class how many observable fields the subclass tracks; the
   * view references are assigned once here and cannot be replaced later.
   */
  protected ItemForyouTipsCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  public abstract void setViewModel(@Nullable TipsCardViewModelDelegate viewModel);

  /**
   * Returns the last value stored in mViewModel, which stays null until a subclass setter stores
   * one.
   */
  @Nullable
  public TipsCardViewModelDelegate getViewModel() {
    return mViewModel;
  }

  @Bindable
  protected TipsCardViewModelDelegate mViewModel;

  public abstract void setViewTags(@Nullable ViewTags viewTags);

  @Nullable
  public ViewTags getViewTags() {
    return mViewTags;
  }

  @Bindable
  protected ViewTags mViewTags;

  public abstract void setTipsCardModel(@Nullable TipsCardModel tipsCardModel);

  @Nullable
  public TipsCardModel getTipsCardModel() {
    return mTipsCardModel;
  }

  @Bindable
  protected TipsCardModel mTipsCardModel;

  @NonNull
  public static ItemForyouTipsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemForyouTipsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemForyouTipsCardBinding)inflateInternal(inflater, R.layout.item_foryou_tips_card, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemForyouTipsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemForyouTipsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller places the root view.
    return (ItemForyouTipsCardBinding)inflateInternal(inflater, R.layout.item_foryou_tips_card, null, false, bindingComponent);
  }

  public static ItemForyouTipsCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemForyouTipsCardBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Gets the binding for a view that was already inflated from item_foryou_tips_card.
    return (ItemForyouTipsCardBinding)bind(bindingComponent, view, R.layout.item_foryou_tips_card);
  }
}
