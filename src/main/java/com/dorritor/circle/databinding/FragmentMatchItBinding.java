/*
 * Holds typed references to the views of the fragment_match_it layout and the item detail bound to
 * it, and offers static inflate and bind entry points that build the concrete binding for that
 * layout. Each inflate overload ends in inflateInternal with R.layout.fragment_match_it, and each
 * bind overload ends in the base bind with the same layout id, so callers never pick the subclass
 * themselves. Setting the item detail is left abstract; the concrete binding stores it and decides
 * which views change.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.dorritor.circle.R;
import com.dorritor.circle.architecture.ui.match.MatchItItemDetail;
import com.dorritor.circle.architecture.widget.TutorialView;

public abstract class FragmentMatchItBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView colorImg;

  @NonNull
  public final View colorInnerRingView;

  @NonNull
  public final LinearLayout colorPicker;

  @NonNull
  public final View defaultColorPaletteView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final LinearLayout filterContainer;

  @NonNull
  public final TextView itemCaption;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final RelativeLayout loadingProgress;

  @NonNull
  public final LinearLayout matchItContainer;

  @NonNull
  public final RecyclerView matchedItemRecycler;

  @NonNull
  public final RecyclerView outfitCategoryRecycler;

  @NonNull
  public final TextView size;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final View transparencyView;

  @NonNull
  public final TutorialView tutorialView;

  @NonNull
  public final View verticalDividerView;

  /**
   * Current item detail, read by getItemDetail and by the concrete binding when it refreshes the
   * views; it stays null until setItemDetail assigns it.
   */
  @Bindable
  protected MatchItItemDetail mItemDetail;

  /**
   * Receives every view already resolved by the subclass and stores them as final fields, so the
   * references stay fixed for the binding's lifetime; _localFieldCount is passed on to the base
   * class unchanged.
   */
  protected FragmentMatchItBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ImageView colorImg, View colorInnerRingView, LinearLayout colorPicker,
      View defaultColorPaletteView, TextView emptyView, LinearLayout filterContainer,
      TextView itemCaption, ConstraintLayout itemContainer, ImageView itemImage, TextView itemName,
      RelativeLayout loadingProgress, LinearLayout matchItContainer,
      RecyclerView matchedItemRecycler, RecyclerView outfitCategoryRecycler, TextView size,
      Toolbar toolBar, View transparencyView, TutorialView tutorialView,
      View verticalDividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.colorImg = colorImg;
    this.colorInnerRingView = colorInnerRingView;
    this.colorPicker = colorPicker;
    this.defaultColorPaletteView = defaultColorPaletteView;
    this.emptyView = emptyView;
    this.filterContainer = filterContainer;
    this.itemCaption = itemCaption;
    this.itemContainer = itemContainer;
    this.itemImage = itemImage;
    this.itemName = itemName;
    this.loadingProgress = loadingProgress;
    this.matchItContainer = matchItContainer;
    this.matchedItemRecycler = matchedItemRecycler;
    this.outfitCategoryRecycler = outfitCategoryRecycler;
    this.size = size;
    this.toolBar = toolBar;
    this.transparencyView = transparencyView;
    this.tutorialView = tutorialView;
    this.verticalDividerView = verticalDividerView;
  }

  /**
   * Implemented by the concrete binding, which stores the value and schedules a rebind, so the
   * views change on the next binding pass rather than during this call.
   */
  public abstract void setItemDetail(@Nullable MatchItItemDetail itemDetail);

  @Nullable
  public MatchItItemDetail getItemDetail() {
    return mItemDetail;
  }

  /**
   * Inflates under the given parent with the default binding component; attachToRoot decides
   * whether the inflated root is added to root.
   */
  @NonNull
  public static FragmentMatchItBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; passes the caller's component straight to inflateInternal together with
   * this layout's id.
   */
  @NonNull
  @Deprecated
  public static FragmentMatchItBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMatchItBinding>inflateInternal(inflater, R.layout.fragment_match_it, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, using the default binding component.
   */
  @NonNull
  public static FragmentMatchItBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMatchItBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMatchItBinding>inflateInternal(inflater, R.layout.fragment_match_it, null, false, component);
  }

  /**
   * Binds an existing view inflated from fragment_match_it, using the default binding component.
   */
  public static FragmentMatchItBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; the base bind returns a general binding, which is cast to this type.
   */
  @Deprecated
  public static FragmentMatchItBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMatchItBinding)bind(component, view, R.layout.fragment_match_it);
  }
}
