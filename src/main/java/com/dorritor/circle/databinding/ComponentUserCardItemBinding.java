/*
 * Declares the views and the single bindable item of the component_user_card_item layout, plus the
 * static factories that build a binding for it. The constructor receives views already located by
 * a subclass, which also implements setItem; getItem only returns the stored field. Every inflate
 * and bind overload without a component argument uses DataBindingUtil.getDefaultComponent() and
 * ends in a ViewDataBinding call carrying R.layout.component_user_card_item.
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
import com.dorritor.circle.architecture.widget.itemcard.GestureSupportConstraintLayout;
import com.dorritor.circle.architecture.widget.itemcard.ItemBusinessModel;

public abstract class ComponentUserCardItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final Guideline leftGuideLine;

  @NonNull
  public final LottieAnimationView pinView;

  @NonNull
  public final Guideline rightGuideLine;

  /**
   * The card's root is exposed with its concrete GestureSupportConstraintLayout type, not as a
   * plain ConstraintLayout.
   */
  @NonNull
  public final GestureSupportConstraintLayout rootview;

  @NonNull
  public final TextView tvBrandName;

  @NonNull
  public final TextView tvItemName;

  /**
   * Written only through a subclass's setItem; getItem returns this field without starting a
   * rebind.
   */
  @Bindable
  protected ItemBusinessModel mItem;

  protected ComponentUserCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage, Guideline leftGuideLine, LottieAnimationView pinView,
      Guideline rightGuideLine, GestureSupportConstraintLayout rootview, TextView tvBrandName,
      TextView tvItemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.leftGuideLine = leftGuideLine;
    this.pinView = pinView;
    this.rightGuideLine = rightGuideLine;
    this.rootview = rootview;
    this.tvBrandName = tvBrandName;
    this.tvItemName = tvItemName;
  }

  /**
   * Left abstract, so a subclass decides how storing the item marks the binding for a rebind.
   */
  public abstract void setItem(@Nullable ItemBusinessModel item);

  @Nullable
  public ItemBusinessModel getItem() {
    return mItem;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the item view is not added
   * to it.
   */
  @NonNull
  public static ComponentUserCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.component_user_card_item, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ComponentUserCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ComponentUserCardItemBinding>inflateInternal(inflater, R.layout.component_user_card_item, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root element's layout_ attributes are not turned into layout
   * parameters until the view is added to a container.
   */
  @NonNull
  public static ComponentUserCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.component_user_card_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ComponentUserCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ComponentUserCardItemBinding>inflateInternal(inflater, R.layout.component_user_card_item, null, false, component);
  }

  /**
   * The view must be the root of a component_user_card_item layout, because that layout id decides
   * which binding class is built for it.
   */
  public static ComponentUserCardItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ComponentUserCardItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ComponentUserCardItemBinding)bind(component, view, R.layout.component_user_card_item);
  }
}
