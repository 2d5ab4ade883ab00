/*
 * Holds direct references to the views of the item_tips_tagged_list layout, plus two bindable
 * values: a view model and a tagged item. Subclasses must supply the setters for those values, and
 * the getters only return what was last stored. The static inflate methods build an instance by
 * inflating the layout resource, and the bind methods build one from an already-inflated view.
 * Overloads without a component fall back to DataBindingUtil's default component.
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
import com.dorritor.circle.architecture.ui.tips.tipsdetail.TipsDetailViewModel;
import com.dorritor.circle.ui.explore.detail.businessmodel.TaggedItem;

public abstract class ItemTipsTaggedListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final TextView btnMixMatch;

  @NonNull
  public final ImageView imgSuggestion;

  @NonNull
  public final ImageView shop;

  @NonNull
  public final ConstraintLayout taggedItemContainer;

  @NonNull
  public final TextView tvBrandName;

  @NonNull
  public final TextView tvColorNameAndSize;

  @NonNull
  public final TextView tvProductName;

  /**
   * In the implementation this is read only when the item container is clicked, never while
   * filling views; it may be null.
   */
  @Bindable
  protected TipsDetailViewModel mVm;

  /**
   * Source of the brand, product, colour/size text and the image name for the row; a null item
   * leaves all those texts null.
   */
  @Bindable
  protected TaggedItem mItem;

  /**
   * _localFieldCount goes straight to ViewDataBinding; each view argument is stored once in its
   * matching final field and never reassigned.
   */
  protected ItemTipsTaggedListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomContainer, TextView btnMixMatch, ImageView imgSuggestion,
      ImageView shop, ConstraintLayout taggedItemContainer, TextView tvBrandName,
      TextView tvColorNameAndSize, TextView tvProductName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContainer = bottomContainer;
    this.btnMixMatch = btnMixMatch;
    this.imgSuggestion = imgSuggestion;
    this.shop = shop;
    this.taggedItemContainer = taggedItemContainer;
    this.tvBrandName = tvBrandName;
    this.tvColorNameAndSize = tvColorNameAndSize;
    this.tvProductName = tvProductName;
  }

  public abstract void setVm(@Nullable TipsDetailViewModel vm);

  @Nullable
  public TipsDetailViewModel getVm() {
    return mVm;
  }

  public abstract void setItem(@Nullable TaggedItem item);

  @Nullable
  public TaggedItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemTipsTaggedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the library's default component, so this and the four-argument form give the
    // same binding when no custom component is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTipsTaggedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater rules for attachToRoot: with false, root only supplies layout params
    // and the returned view is not added to it.
    return ViewDataBinding.<ItemTipsTaggedListBinding>inflateInternal(inflater, R.layout.item_tips_tagged_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTipsTaggedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTipsTaggedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<ItemTipsTaggedListBinding>inflateInternal(inflater, R.layout.item_tips_tagged_list, null, false, component);
  }

  public static ItemTipsTaggedListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTipsTaggedListBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base bind is cast to this type, so the view must have been inflated from
    // item_tips_tagged_list.
    return (ItemTipsTaggedListBinding)bind(component, view, R.layout.item_tips_tagged_list);
  }
}
