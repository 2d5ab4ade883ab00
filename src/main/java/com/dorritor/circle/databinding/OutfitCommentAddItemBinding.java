/*
 * Gives typed access to the avatar image and the add-comment text of the outfit_comment_add_item
 * layout, and holds two bindable inputs: an avatar URL and an ExploreGalroLioViewModel. Callers
 * get an instance from one of the inflate overloads or from bind on an existing view, and each of
 * these ends in ViewDataBinding with this same layout id. The setters are abstract, so the
 * implementing class decides how a new value reaches the views. The getters return the last stored
 * value.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.ui.explore.ExploreGalroLioViewModel;

public abstract class OutfitCommentAddItemBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvAddComment;

  @Bindable
  protected String mAvatarUrl;

  @Bindable
  protected ExploreGalroLioViewModel mVm;

  protected OutfitCommentAddItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, TextView tvAddComment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvAddComment = tvAddComment;
  }

  /**
   * OutfitCommentAddItemBindingImpl stores the URL, sets its dirty bit and requests a rebind. Null
   * is accepted.
   */
  public abstract void setAvatarUrl(@Nullable String avatarUrl);

  @Nullable
  public String getAvatarUrl() {
    return mAvatarUrl;
  }

  public abstract void setVm(@Nullable ExploreGalroLioViewModel vm);

  @Nullable
  public ExploreGalroLioViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static OutfitCommentAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component use DataBindingUtil's default component, so callers need
    // not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OutfitCommentAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OutfitCommentAddItemBinding>inflateInternal(inflater, R.layout.outfit_comment_add_item, root, attachToRoot, component);
  }

  @NonNull
  public static OutfitCommentAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OutfitCommentAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OutfitCommentAddItemBinding>inflateInternal(inflater, R.layout.outfit_comment_add_item, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from outfit_comment_add_item instead of
   * inflating a new one.
   */
  public static OutfitCommentAddItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OutfitCommentAddItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (OutfitCommentAddItemBinding)bind(component, view, R.layout.outfit_comment_add_item);
  }
}
