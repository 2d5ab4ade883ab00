/*
 * Declares the typed view handles and the two bindable variables of the horizontal user card
 * layout, and offers static inflate and bind entry points that return this binding type. A
 * subclass implements the variable setters and fills the view fields through the protected
 * constructor.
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

public abstract class ComponentHorizontalUserCardBinding extends ViewDataBinding {
  @NonNull
  public final Button follow;

  /**
   * Holds the included badge layout's own binding rather than a plain view.
   */
  @NonNull
  public final ComponentBadgeBinding nickName;

  @NonNull
  public final ImageView outfitImg;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final ConstraintLayout userCardLayout;

  @NonNull
  public final TextView userHeight;

  @NonNull
  public final LinearLayout userInfo;

  /**
   * Kept here so the getters work for any subclass; only the subclass setter assigns it.
   */
  @Bindable
  protected UserCardModel mUserCardModel;

  @Bindable
  protected UserCardViewModelDelegate mViewModel;

  /**
   * Stores each view argument once in a final field; _localFieldCount is passed up for the
   * observed fields that the subclass tracks.
   */
  protected ComponentHorizontalUserCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button follow, ComponentBadgeBinding nickName, ImageView outfitImg,
      ImageView userAvatar, ConstraintLayout userCardLayout, TextView userHeight,
      LinearLayout userInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.follow = follow;
    this.nickName = nickName;
    this.outfitImg = outfitImg;
    this.userAvatar = userAvatar;
    this.userCardLayout = userCardLayout;
    this.userHeight = userHeight;
    this.userInfo = userInfo;
  }

  /**
   * Implemented by the subclass, which decides whether setting the value marks the views for a
   * rebind.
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

  @NonNull
  public static ComponentHorizontalUserCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentHorizontalUserCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates component_horizontal_user_card into root, attaching only if
    // attachToRoot is true, and returns the binding cast to this type.
    return ViewDataBinding.<ComponentHorizontalUserCardBinding>inflateInternal(inflater, R.layout.component_horizontal_user_card, root, attachToRoot, component);
  }

  @NonNull
  public static ComponentHorizontalUserCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentHorizontalUserCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view is inflated unattached.
    return ViewDataBinding.<ComponentHorizontalUserCardBinding>inflateInternal(inflater, R.layout.component_horizontal_user_card, null, false, component);
  }

  public static ComponentHorizontalUserCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentHorizontalUserCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view of this layout instead of inflating a new one, and casts the
    // result to this type.
    return (ComponentHorizontalUserCardBinding)bind(component, view, R.layout.component_horizontal_user_card);
  }
}
