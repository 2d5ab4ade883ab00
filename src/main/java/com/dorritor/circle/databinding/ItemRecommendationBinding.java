/*
 * Abstract data binding for a recommendation card showing an avatar, a user id, a height, three
 * outfit images, a follow Button and a nickname badge from an included layout. Beyond the views it
 * holds two bindable variables, a RecommendationViewModel and a RecommendationItem. Subclasses
 * must implement the setters, while the getters here return whatever value is stored. Static
 * inflate and bind overloads create or attach the card for R.layout.item_recommendation, and the
 * overloads without a component delegate to deprecated ones using DataBindingUtil's default
 * component.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.data.entities.response.RecommendationItem;
import com.dorritor.circle.architecture.ui.recommendation.RecommendationViewModel;

public abstract class ItemRecommendationBinding extends ViewDataBinding {

  @NonNull
  public final Button follow;

  /**
   * The badge is a whole nested binding rather than a single view, so its own views are reached
   * through this field.
   */
  @NonNull
  public final ComponentBadgeBinding nickName;

  @NonNull
  public final ImageView outfitImage1;

  @NonNull
  public final ImageView outfitImage2;

  @NonNull
  public final ImageView outfitImage3;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final TextView userHeight;

  @NonNull
  public final TextView userId;

  @Bindable
  protected RecommendationViewModel mViewmodel;

  @Bindable
  protected RecommendationItem mRecommendationItem;

  /**
   * The subclass passes the views in this order, including the already created nested badge
   * binding.
   */
  protected ItemRecommendationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button follow, ComponentBadgeBinding nickName, ImageView outfitImage1,
      ImageView outfitImage2, ImageView outfitImage3, ImageView userAvatar, TextView userHeight,
      TextView userId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.follow = follow;
    this.nickName = nickName;
    this.outfitImage1 = outfitImage1;
    this.outfitImage2 = outfitImage2;
    this.outfitImage3 = outfitImage3;
    this.userAvatar = userAvatar;
    this.userHeight = userHeight;
    this.userId = userId;
  }

  /**
   * Implementations store the view model in mViewmodel and schedule a rebind so that bound
   * expressions reflect it.
   */
  public abstract void setViewmodel(@Nullable RecommendationViewModel viewmodel);

  @Nullable
  public RecommendationViewModel getViewmodel() {
    // Returns null until setViewmodel has been called.
    return mViewmodel;
  }

  /**
   * Implementations store the item in mRecommendationItem and schedule a rebind for the views that
   * depend on it.
   */
  public abstract void setRecommendationItem(@Nullable RecommendationItem recommendationItem);

  @Nullable
  public RecommendationItem getRecommendationItem() {
    // Null until an item has been set, so callers reading it before binding must handle null.
    return mRecommendationItem;
  }

  @NonNull
  public static ItemRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_recommendation under root and returns its binding cast to this
    // type.
    return ViewDataBinding.<ItemRecommendationBinding>inflateInternal(inflater, R.layout.item_recommendation, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The card is returned without a parent, so it must be added to a container before it is
    // shown.
    return ViewDataBinding.<ItemRecommendationBinding>inflateInternal(inflater, R.layout.item_recommendation, null, false, component);
  }

  public static ItemRecommendationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecommendationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view inflated from item_recommendation.
    return (ItemRecommendationBinding)bind(component, view, R.layout.item_recommendation);
  }
}
