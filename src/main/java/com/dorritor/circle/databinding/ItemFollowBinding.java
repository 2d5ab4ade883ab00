/*
 * Declares the binding for a follower row in item_follow. It exposes a follow button, avatar,
 * nickname badge, outfits and username text. The row also has two bindable variables: a
 * FollowerBusinessModel for its data and a FollowViewModel. Subclasses implement setFollow and
 * setVm, and the getters return the protected fields. Each inflate and bind overload targets
 * R.layout.item_follow and falls back to DataBindingUtil.getDefaultComponent() when no component
 * is given.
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
import com.dorritor.circle.architecture.ui.user.profile.info.businessmodel.FollowerBusinessModel;
import com.dorritor.circle.architecture.ui.user.profile.info.followers.FollowViewModel;

public abstract class ItemFollowBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFollow;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * tvNickname is a nested ComponentBadgeBinding rather than a TextView, so its views are reached
   * through that binding's own fields.
   */
  @NonNull
  public final ComponentBadgeBinding tvNickname;

  @NonNull
  public final TextView tvOutfits;

  @NonNull
  public final TextView tvUsername;

  /**
   * Both variables are protected so the implementing subclass can write them in its setters, and
   * both may be null.
   */
  @Bindable
  protected FollowerBusinessModel mFollow;

  @Bindable
  protected FollowViewModel mVm;

  protected ItemFollowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnFollow, ImageView ivAvatar, ComponentBadgeBinding tvNickname, TextView tvOutfits,
      TextView tvUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFollow = btnFollow;
    this.ivAvatar = ivAvatar;
    this.tvNickname = tvNickname;
    this.tvOutfits = tvOutfits;
    this.tvUsername = tvUsername;
  }

  public abstract void setFollow(@Nullable FollowerBusinessModel follow);

  @Nullable
  public FollowerBusinessModel getFollow() {
    return mFollow;
  }

  public abstract void setVm(@Nullable FollowViewModel vm);

  @Nullable
  public FollowViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ItemFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params, following LayoutInflater rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFollowBinding>inflateInternal(inflater, R.layout.item_follow, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false inflate the row detached from any parent.
    return ViewDataBinding.<ItemFollowBinding>inflateInternal(inflater, R.layout.item_follow, null, false, component);
  }

  @NonNull
  public static ItemFollowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFollowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_follow.
    return (ItemFollowBinding)bind(component, view, R.layout.item_follow);
  }
}
