/*
 * Declares the binding type for one row of the likes list. It holds typed references to the row's
 * follow button, avatar, included badge binding and two text views, plus three bindable inputs:
 * the like, a nick-name flag and the view model. Callers get an instance from inflate or bind,
 * which resolve layout item_outfit_detail_likes through ViewDataBinding, and then pass data
 * through the abstract setters. ItemGalroLioLikesBindingImpl implements those setters, stores each
 * value in the protected m fields, and the getters read those fields back.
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
import com.dorritor.circle.ui.explore.detail.likes.LikesViewModel;
import com.dorritor.circle.ui.explore.detail.likes.businessmodel.LikesBusinessModel;

public abstract class ItemGalroLioLikesBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFollow;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * The nickname slot is the included layout's whole binding, not a TextView, so nickname and
   * badge go in through that binding's own setters.
   */
  @NonNull
  public final ComponentBadgeBinding tvNickname;

  @NonNull
  public final TextView tvOutfits;

  @NonNull
  public final TextView tvUsername;

  /**
   * Each holds the value as last set by the subclass setter and stays null until a setter runs.
   */
  @Bindable
  protected LikesBusinessModel mLike;

  @Bindable
  protected Boolean mNickNameEllipsed;

  @Bindable
  protected LikesViewModel mVm;

  /**
   * The subclass passes views it has already found in the inflated tree, in this order.
   * _localFieldCount is the number of observed child objects the base class tracks; it is 1 for
   * this row, the badge binding.
   */
  protected ItemGalroLioLikesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnFollow, ImageView ivAvatar, ComponentBadgeBinding tvNickname, TextView tvOutfits,
      TextView tvUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFollow = btnFollow;
    this.ivAvatar = ivAvatar;
    this.tvNickname = tvNickname;
    this.tvOutfits = tvOutfits;
    this.tvUsername = tvUsername;
  }

  public abstract void setLike(@Nullable LikesBusinessModel like);

  @Nullable
  public LikesBusinessModel getLike() {
    return mLike;
  }

  public abstract void setNickNameEllipsed(@Nullable Boolean nickNameEllipsed);

  @Nullable
  public Boolean getNickNameEllipsed() {
    return mNickNameEllipsed;
  }

  public abstract void setVm(@Nullable LikesViewModel vm);

  @Nullable
  public LikesViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default binding component. With attachToRoot false, the row takes root's layout
   * params but is not added to root.
   */
  @NonNull
  public static ItemGalroLioLikesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGalroLioLikesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGalroLioLikesBinding>inflateInternal(inflater, R.layout.item_outfit_detail_likes, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGalroLioLikesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGalroLioLikesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGalroLioLikesBinding>inflateInternal(inflater, R.layout.item_outfit_detail_likes, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_outfit_detail_likes instead of building a new tree.
   */
  public static ItemGalroLioLikesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGalroLioLikesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemGalroLioLikesBinding)bind(component, view, R.layout.item_outfit_detail_likes);
  }
}
