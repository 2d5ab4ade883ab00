/*
 * Holds typed, non-null references to ten views of the outfit_image_item layout, among them the
 * outfit image, the star animation and its count, and the comment text. It also carries four
 * bindable inputs: an OutfitBusinessModel, an ExploreGalroLioViewModel, ViewTags and a
 * VideoService. Each input has an abstract setter and a getter that returns the stored value.
 * Instances come from the inflate and bind factories, which hand the outfit_image_item layout id
 * to ViewDataBinding.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dorritor.circle.R;
import com.dorritor.circle.architecture.ui.explore.ExploreGalroLioViewModel;
import com.dorritor.circle.architecture.ui.video.VideoService;
import com.dorritor.circle.architecture.widget.ViewTags;
import com.dorritor.circle.ui.explore.detail.businessmodel.OutfitBusinessModel;

public abstract class OutfitImageItemBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout layoutHanger;

  @NonNull
  public final LinearLayout layoutVideoIndicator;

  @NonNull
  public final ImageView outfitImage;

  @NonNull
  public final ConstraintLayout rlContainerTagItem;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView starView;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvStar;

  /**
   * These four fields are written only through the abstract setters below and are read back by the
   * getters. Each accepts null.
   */
  @Bindable
  protected OutfitBusinessModel mOutfit;

  @Bindable
  protected ExploreGalroLioViewModel mVm;

  @Bindable
  protected ViewTags mViewTags;

  @Bindable
  protected VideoService mVideoManager;

  /**
   * The ten view arguments are copied in order into the final fields. The implementing class
   * resolves them from the inflated layout before calling this constructor.
   */
  protected OutfitImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMore, ImageView ivShare, LinearLayout layoutHanger,
      LinearLayout layoutVideoIndicator, ImageView outfitImage,
      ConstraintLayout rlContainerTagItem, ConstraintLayout rootView, LottieAnimationView starView,
      TextView tvComment, TextView tvStar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMore = ivMore;
    this.ivShare = ivShare;
    this.layoutHanger = layoutHanger;
    this.layoutVideoIndicator = layoutVideoIndicator;
    this.outfitImage = outfitImage;
    this.rlContainerTagItem = rlContainerTagItem;
    this.rootView = rootView;
    this.starView = starView;
    this.tvComment = tvComment;
    this.tvStar = tvStar;
  }

  /**
   * Abstract, so the implementing class controls when and how a new outfit reaches the views.
   */
  public abstract void setOutfit(@Nullable OutfitBusinessModel outfit);

  @Nullable
  public OutfitBusinessModel getOutfit() {
    return mOutfit;
  }

  public abstract void setVm(@Nullable ExploreGalroLioViewModel vm);

  @Nullable
  public ExploreGalroLioViewModel getVm() {
    return mVm;
  }

  public abstract void setViewTags(@Nullable ViewTags viewTags);

  @Nullable
  public ViewTags getViewTags() {
    return mViewTags;
  }

  /**
   * The getter below returns exactly what was last passed here, including null.
   */
  public abstract void setVideoManager(@Nullable VideoService videoManager);

  @Nullable
  public VideoService getVideoManager() {
    return mVideoManager;
  }

  @NonNull
  public static OutfitImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OutfitImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the one below, each with the layout id
    // outfit_image_item.
    return ViewDataBinding.<OutfitImageItemBinding>inflateInternal(inflater, R.layout.outfit_image_item, root, attachToRoot, component);
  }

  @NonNull
  public static OutfitImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OutfitImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the view is returned detached.
    return ViewDataBinding.<OutfitImageItemBinding>inflateInternal(inflater, R.layout.outfit_image_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from outfit_image_item instead of inflating a new one.
   */
  public static OutfitImageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OutfitImageItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (OutfitImageItemBinding)bind(component, view, R.layout.outfit_image_item);
  }
}
