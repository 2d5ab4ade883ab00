/*
 * Declares the view handles of the outfit card layout and its two bindable variables, an
 * OutfitCardModel and a ViewTags. The handles are three guidelines, the outfit image, an icon, a
 * Lottie animation view, caption and count texts, and a nickname. A subclass supplies the variable
 * setters, and static inflate and bind methods create or attach the binding for
 * component_outfit_card.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dorritor.circle.R;
import com.dorritor.circle.architecture.widget.ViewTags;
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardModel;

public abstract class ComponentOutfitCardBinding extends ViewDataBinding {
  @NonNull
  public final Guideline bottomGuideLine;

  @NonNull
  public final ImageView componentOutfitImage;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final Guideline leftGuideLine;

  /**
   * Typed as the Lottie library's animation view, so code holding this binding can drive the
   * animation directly.
   */
  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final TextView outfitCaption;

  @NonNull
  public final TextView outfitCommentCount;

  @NonNull
  public final TextView outfitFavoriteCount;

  @NonNull
  public final Guideline rightGuideLine;

  @NonNull
  public final TextView userNickname;

  /**
   * Read back through getOutfitCardModel; only the subclass setter assigns it.
   */
  @Bindable
  protected OutfitCardModel mOutfitCardModel;

  /**
   * Follows the same pattern for the view tags variable, which getViewTags returns.
   */
  @Bindable
  protected ViewTags mViewTags;

  /**
   * Stores each view argument once in a final field, so the subclass must pass the views in this
   * parameter order.
   */
  protected ComponentOutfitCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline bottomGuideLine, ImageView componentOutfitImage, ImageView icon,
      Guideline leftGuideLine, LottieAnimationView lottieAnimationView, TextView outfitCaption,
      TextView outfitCommentCount, TextView outfitFavoriteCount, Guideline rightGuideLine,
      TextView userNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomGuideLine = bottomGuideLine;
    this.componentOutfitImage = componentOutfitImage;
    this.icon = icon;
    this.leftGuideLine = leftGuideLine;
    this.lottieAnimationView = lottieAnimationView;
    this.outfitCaption = outfitCaption;
    this.outfitCommentCount = outfitCommentCount;
    this.outfitFavoriteCount = outfitFavoriteCount;
    this.rightGuideLine = rightGuideLine;
    this.userNickname = userNickname;
  }

  /**
   * Abstract, so the subclass decides whether setting the model marks the views for a rebind.
   */
  public abstract void setOutfitCardModel(@Nullable OutfitCardModel outfitCardModel);

  @Nullable
  public OutfitCardModel getOutfitCardModel() {
    return mOutfitCardModel;
  }

  /**
   * Also abstract; whether setting view tags triggers a rebind depends on the subclass.
   */
  public abstract void setViewTags(@Nullable ViewTags viewTags);

  @Nullable
  public ViewTags getViewTags() {
    return mViewTags;
  }

  @NonNull
  public static ComponentOutfitCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentOutfitCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates component_outfit_card, attaching it to root only when attachToRoot is true, and
    // returns the typed binding.
    return ViewDataBinding.<ComponentOutfitCardBinding>inflateInternal(inflater, R.layout.component_outfit_card, root, attachToRoot, component);
  }

  @NonNull
  public static ComponentOutfitCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentOutfitCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view is returned unattached.
    return ViewDataBinding.<ComponentOutfitCardBinding>inflateInternal(inflater, R.layout.component_outfit_card, null, false, component);
  }

  public static ComponentOutfitCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentOutfitCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view of this layout instead of inflating one; the cast assumes the view
    // was inflated from component_outfit_card.
    return (ComponentOutfitCardBinding)bind(component, view, R.layout.component_outfit_card);
  }
}
