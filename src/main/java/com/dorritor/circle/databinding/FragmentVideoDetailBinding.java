/*
 * Declares the typed binding for the fragment_video_detail layout, exposing sixteen view
 * references and two bindable variables, a CollectionOutfitsDataModel and a VideoDetailViewModel.
 * The views include a back icon, two guidelines, a header shadow, an included error view, paired
 * items and outfits icons with selection rings, titles and count-indicator layouts, title and
 * subtitle text, and a BaseWebView. Every inflate and bind factory passes the
 * fragment_video_detail resource to ViewDataBinding and casts the result to this type. The setters
 * are abstract, leaving change tracking to the concrete binding, while the getters return the
 * stored fields.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;
import com.dorritor.circle.ui.base.BaseWebView;
import com.dorritor.circle.architecture.ui.explore.video.CollectionOutfitsDataModel;
import com.dorritor.circle.architecture.ui.explore.video.VideoDetailViewModel;

public abstract class FragmentVideoDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  /**
   * Guideline fields are plain view references; guidelines take part in ConstraintLayout
   * positioning but draw nothing.
   */
  @NonNull
  public final Guideline bottomGuideLine;

  @NonNull
  public final Guideline endGuideLine;

  @NonNull
  public final View headerShadow;

  /**
   * Typed as plain View, so the included error layout's children are reached by ordinary view
   * lookups rather than a nested binding.
   */
  @NonNull
  public final View includeVideoDetailError;

  @NonNull
  public final ImageView items;

  @NonNull
  public final View itemsSelectRing;

  @NonNull
  public final AppCompatTextView itemsTitle;

  @NonNull
  public final RelativeLayout layoutItemsCountIndicator;

  @NonNull
  public final RelativeLayout layoutOutfitsCountIndicator;

  @NonNull
  public final ImageView outfits;

  @NonNull
  public final View outfitsSelectRing;

  @NonNull
  public final AppCompatTextView outfitsTitle;

  @NonNull
  public final TextView videoSubTitle;

  @NonNull
  public final TextView videoTitle;

  @NonNull
  public final BaseWebView webView;

  /**
   * Bindable collection data; may be null, and getCollectionData returns it as stored.
   */
  @Bindable
  protected CollectionOutfitsDataModel mCollectionData;

  @Bindable
  protected VideoDetailViewModel mViewModel;

  /**
   * Stores the sixteen views in the order the caller supplies them; _localFieldCount goes to
   * ViewDataBinding as the number of observed fields.
   */
  protected FragmentVideoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, Guideline bottomGuideLine, Guideline endGuideLine, View headerShadow,
      View includeVideoDetailError, ImageView items, View itemsSelectRing,
      AppCompatTextView itemsTitle, RelativeLayout layoutItemsCountIndicator,
      RelativeLayout layoutOutfitsCountIndicator, ImageView outfits, View outfitsSelectRing,
      AppCompatTextView outfitsTitle, TextView videoSubTitle, TextView videoTitle,
      BaseWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.bottomGuideLine = bottomGuideLine;
    this.endGuideLine = endGuideLine;
    this.headerShadow = headerShadow;
    this.includeVideoDetailError = includeVideoDetailError;
    this.items = items;
    this.itemsSelectRing = itemsSelectRing;
    this.itemsTitle = itemsTitle;
    this.layoutItemsCountIndicator = layoutItemsCountIndicator;
    this.layoutOutfitsCountIndicator = layoutOutfitsCountIndicator;
    this.outfits = outfits;
    this.outfitsSelectRing = outfitsSelectRing;
    this.outfitsTitle = outfitsTitle;
    this.videoSubTitle = videoSubTitle;
    this.videoTitle = videoTitle;
    this.webView = webView;
  }

  /**
   * Abstract; the concrete binding decides how a new value is recorded and when views refresh.
   */
  public abstract void setCollectionData(@Nullable CollectionOutfitsDataModel collectionData);

  @Nullable
  public CollectionOutfitsDataModel getCollectionData() {
    return mCollectionData;
  }

  public abstract void setViewModel(@Nullable VideoDetailViewModel viewModel);

  @Nullable
  public VideoDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Default-component inflation; with attachToRoot false, root only lends layout params and the
   * view is not added to it.
   */
  @NonNull
  public static FragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form taking an explicit component, handed to inflateInternal with the layout
   * resource.
   */
  @NonNull
  @Deprecated
  public static FragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoDetailBinding>inflateInternal(inflater, R.layout.fragment_video_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no container layout params.
   */
  @NonNull
  public static FragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoDetailBinding>inflateInternal(inflater, R.layout.fragment_video_detail, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_video_detail; the cast assumes the binding made
   * for that resource is of this type.
   */
  public static FragmentVideoDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form whose component object is passed through to ViewDataBinding.bind unchanged.
   */
  @Deprecated
  public static FragmentVideoDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentVideoDetailBinding)bind(component, view, R.layout.fragment_video_detail);
  }
}
