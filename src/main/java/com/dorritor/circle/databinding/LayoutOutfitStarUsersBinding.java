/*
 * Declares the binding for the outfit star users layout, exposing three located views: a
 * MultiAvatarsView, a ConstraintLayout and a TextView. It declares no @Bindable variables and no
 * setters, so these views are reached only through the fields. The inflate and bind overloads all
 * reach ViewDataBinding with R.layout.layout_outfit_star_users, and the short forms pass
 * DataBindingUtil's default component.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.widget.MultiAvatarsView;

public abstract class LayoutOutfitStarUsersBinding extends ViewDataBinding {
  @NonNull
  public final MultiAvatarsView avatarsView;

  @NonNull
  public final ConstraintLayout outfitStarsContainer;

  @NonNull
  public final TextView starUserNames;

  /**
   * Stores views handed over already located in the inflated layout, and adds no observed values.
   */
  protected LayoutOutfitStarUsersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MultiAvatarsView avatarsView, ConstraintLayout outfitStarsContainer, TextView starUserNames) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarsView = avatarsView;
    this.outfitStarsContainer = outfitStarsContainer;
    this.starUserNames = starUserNames;
  }

  /**
   * Inflates without a parent container, using the default component.
   */
  @NonNull
  public static LayoutOutfitStarUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutOutfitStarUsersBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload taking an explicit component, where attachToRoot decides whether the
   * result is added to root.
   */
  @NonNull
  @Deprecated
  public static LayoutOutfitStarUsersBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutOutfitStarUsersBinding>inflateInternal(inflater, R.layout.layout_outfit_star_users, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutOutfitStarUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutOutfitStarUsersBinding>inflateInternal(inflater, R.layout.layout_outfit_star_users, null, false, component);
  }

  /**
   * Wraps an existing view inflated from layout_outfit_star_users instead of inflating a new one.
   */
  @NonNull
  public static LayoutOutfitStarUsersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOutfitStarUsersBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base binding type, so the result is cast to this class.
    return (LayoutOutfitStarUsersBinding)bind(component, view, R.layout.layout_outfit_star_users);
  }
}
