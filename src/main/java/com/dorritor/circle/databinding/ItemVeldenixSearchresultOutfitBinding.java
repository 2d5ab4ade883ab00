/*
 * Declares typed view references and a bindable Outfit for the item_veldenix_searchresult_outfit
 * layout, leaving the setter to a subclass. The static inflate and bind methods route to either
 * inflateInternal or the base bind with this layout's id, filling in the default binding component
 * when none is given. They cast the result to this type. Callers get the nine views as final
 * fields and read the current Outfit through getOutFit.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;
import com.dorritor.circle.data.model.Outfit;
import com.varunest.sparkbutton.SparkButton;

/**
 * Binding for the item_veldenix_searchresult_outfit layout, exposing nine views and one
 * bindable Outfit held in mOutFit.
 */
public abstract class ItemVeldenixSearchresultOutfitBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgStarIcon;

  @NonNull
  public final ImageView imgStyleImageIcon;

  @NonNull
  public final ConstraintLayout itemOutfitFragmentContainerInfo;

  @NonNull
  public final ImageView itemOutfitFragmentStyleItemCommentButton;

  @NonNull
  public final SparkButton likeButton;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvStarCount;

  @Bindable
  protected Outfit mOutFit;

  /**
   * Receives views already located by a subclass and stores each once. Because the fields are
   * final, the set of views cannot change for the life of the binding. _localFieldCount goes
   * straight to the base class.
   */
  protected ItemVeldenixSearchresultOutfitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgStarIcon, ImageView imgStyleImageIcon,
      ConstraintLayout itemOutfitFragmentContainerInfo,
      ImageView itemOutfitFragmentStyleItemCommentButton, SparkButton likeButton,
      TextView tvCaption, TextView tvCommentCount, TextView tvNickName, TextView tvStarCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgStarIcon = imgStarIcon;
    this.imgStyleImageIcon = imgStyleImageIcon;
    this.itemOutfitFragmentContainerInfo = itemOutfitFragmentContainerInfo;
    this.itemOutfitFragmentStyleItemCommentButton = itemOutfitFragmentStyleItemCommentButton;
    this.likeButton = likeButton;
    this.tvCaption = tvCaption;
    this.tvCommentCount = tvCommentCount;
    this.tvNickName = tvNickName;
    this.tvStarCount = tvStarCount;
  }

  /**
   * Abstract, so the subclass decides how a new Outfit reaches the views; getOutFit only returns
   * the stored field.
   */
  public abstract void setOutFit(@Nullable Outfit outFit);

  @Nullable
  public Outfit getOutFit() {
    return mOutFit;
  }

  /**
   * Same as the four-argument form, using the default component from DataBindingUtil.
   */
  @NonNull
  public static ItemVeldenixSearchresultOutfitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_veldenix_searchresult_outfit, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemVeldenixSearchresultOutfitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with it false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ItemVeldenixSearchresultOutfitBinding>inflateInternal(inflater, R.layout.item_veldenix_searchresult_outfit, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, passing null and false through the two-argument form.
   */
  @NonNull
  public static ItemVeldenixSearchresultOutfitBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_veldenix_searchresult_outfit, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemVeldenixSearchresultOutfitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVeldenixSearchresultOutfitBinding>inflateInternal(inflater, R.layout.item_veldenix_searchresult_outfit, null, false, component);
  }

  /**
   * The view must be the root of item_veldenix_searchresult_outfit, because the layout id selects
   * the binding.
   */
  public static ItemVeldenixSearchresultOutfitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemVeldenixSearchresultOutfitBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemVeldenixSearchresultOutfitBinding)bind(component, view, R.layout.item_veldenix_searchresult_outfit);
  }
}
