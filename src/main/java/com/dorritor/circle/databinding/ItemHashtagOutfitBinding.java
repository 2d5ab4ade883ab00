/*
 * Exposes the eight child views of the item_hashtag_outfit layout (texts for nickname, tag, star
 * and comment counts, three images and a SparkButton) as non-null final fields, so callers reach
 * them without looking views up by id. A concrete subclass finds the views in the inflated tree
 * and hands them to the protected constructor. The static inflate and bind methods give
 * ViewDataBinding the layout resource, and the overloads without a component pass
 * DataBindingUtil's default component on to the overloads that take one.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;
import com.varunest.sparkbutton.SparkButton;

public abstract class ItemHashtagOutfitBinding extends ViewDataBinding {
  @NonNull
  public final TextView hashTagItemCommentCount;

  @NonNull
  public final ImageView hashTagItemImage;

  @NonNull
  public final TextView hashTagItemNickName;

  @NonNull
  public final TextView hashTagItemStarCount;

  @NonNull
  public final ImageView hashTagItemStarImg;

  @NonNull
  public final TextView hashTagItemTag;

  @NonNull
  public final ImageView imgComment;

  @NonNull
  public final SparkButton sparkButton;

  /**
   * The subclass passes views it has already located in the inflated tree. _localFieldCount is the
   * number of observable fields the base class tracks, and ItemHashtagOutfitBindingImpl passes 0.
   */
  protected ItemHashtagOutfitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView hashTagItemCommentCount, ImageView hashTagItemImage, TextView hashTagItemNickName,
      TextView hashTagItemStarCount, ImageView hashTagItemStarImg, TextView hashTagItemTag,
      ImageView imgComment, SparkButton sparkButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hashTagItemCommentCount = hashTagItemCommentCount;
    this.hashTagItemImage = hashTagItemImage;
    this.hashTagItemNickName = hashTagItemNickName;
    this.hashTagItemStarCount = hashTagItemStarCount;
    this.hashTagItemStarImg = hashTagItemStarImg;
    this.hashTagItemTag = hashTagItemTag;
    this.imgComment = imgComment;
    this.sparkButton = sparkButton;
  }

  /**
   * With attachToRoot true the inflated layout is added to root. With false, root only supplies
   * layout params, following LayoutInflater's rules.
   */
  @NonNull
  public static ItemHashtagOutfitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHashtagOutfitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHashtagOutfitBinding>inflateInternal(inflater, R.layout.item_hashtag_outfit, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root has no container layout params
   * until it is added somewhere.
   */
  @NonNull
  public static ItemHashtagOutfitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHashtagOutfitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHashtagOutfitBinding>inflateInternal(inflater, R.layout.item_hashtag_outfit, null, false, component);
  }

  /**
   * For a view already inflated from item_hashtag_outfit: returns the binding already associated
   * with that view, or creates one.
   */
  public static ItemHashtagOutfitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHashtagOutfitBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHashtagOutfitBinding)bind(component, view, R.layout.item_hashtag_outfit);
  }
}
