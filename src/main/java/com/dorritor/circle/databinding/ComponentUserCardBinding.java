/*
 * Declares the views and bindable variables of the component_user_card layout, plus the static
 * ways to get a binding for it. Subclasses such as ComponentUserCardBindingImpl receive the views
 * already located through the constructor and implement the two setters; the getters here only
 * return the stored fields. Each inflate and bind overload without a component argument supplies
 * DataBindingUtil.getDefaultComponent() and delegates to the overload that passes
 * R.layout.component_user_card to ViewDataBinding.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.widget.usercard.UserCardModel;
import com.dorritor.circle.architecture.widget.usercard.UserCardViewModelDelegate;

public abstract class ComponentUserCardBinding extends ViewDataBinding {
  @NonNull
  public final Button follow;

  /**
   * nickName is the binding of an included layout, not a view; the badge's own values are set
   * through that binding's setters.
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
  public final ConstraintLayout userCardLayout;

  @NonNull
  public final TextView userHeight;

  @NonNull
  public final LinearLayout userInfo;

  /**
   * Written by the subclass setters, which also mark the binding dirty; reading it through the
   * getter never triggers a rebind.
   */
  @Bindable
  protected UserCardModel mUserCardModel;

  @Bindable
  protected UserCardViewModelDelegate mViewModel;

  /**
   * _localFieldCount sizes the base class's table of observed fields; ComponentUserCardBindingImpl
   * passes 1 so it can observe the included badge binding.
   */
  protected ComponentUserCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button follow, ComponentBadgeBinding nickName, ImageView outfitImage1,
      ImageView outfitImage2, ImageView outfitImage3, ImageView userAvatar,
      ConstraintLayout userCardLayout, TextView userHeight, LinearLayout userInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.follow = follow;
    this.nickName = nickName;
    this.outfitImage1 = outfitImage1;
    this.outfitImage2 = outfitImage2;
    this.outfitImage3 = outfitImage3;
    this.userAvatar = userAvatar;
    this.userCardLayout = userCardLayout;
    this.userHeight = userHeight;
    this.userInfo = userInfo;
  }

  /**
   * Implementations store the value and request a rebind, so the views change on the next binding
   * pass and not during this call.
   */
  public abstract void setUserCardModel(@Nullable UserCardModel userCardModel);

  @Nullable
  public UserCardModel getUserCardModel() {
    return mUserCardModel;
  }

  public abstract void setViewModel(@Nullable UserCardViewModelDelegate viewModel);

  @Nullable
  public UserCardViewModelDelegate getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated card is not
   * added to it.
   */
  @NonNull
  public static ComponentUserCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.component_user_card, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ComponentUserCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ComponentUserCardBinding>inflateInternal(inflater, R.layout.component_user_card, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root element's layout_ attributes are not turned into layout
   * parameters until the card is added to a container.
   */
  @NonNull
  public static ComponentUserCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.component_user_card, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ComponentUserCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ComponentUserCardBinding>inflateInternal(inflater, R.layout.component_user_card, null, false, component);
  }

  /**
   * The view must be the root of a component_user_card layout, because that layout id decides
   * which binding class is built for it.
   */
  public static ComponentUserCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ComponentUserCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ComponentUserCardBinding)bind(component, view, R.layout.component_user_card);
  }
}
