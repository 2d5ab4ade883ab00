/*
 * Declares the typed handle for the item_ootd_outfit_with_title layout. It holds six public view
 * references, three of them images, and two bindable variables: a BaseOotdViewModel and an
 * OotdDetailOotdResponse. Each variable is set through an abstract setter that a subclass must
 * provide, and the getters return only the stored fields. The static inflate and bind methods
 * create or attach instances from the layout resource, with narrower overloads supplying
 * DataBindingUtil's default component.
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
import com.dorritor.circle.architecture.ui.ootd.base.BaseOotdViewModel;
import com.dorritor.circle.data.source.remote.response.OotdDetailOotdResponse;

public abstract class ItemOotdOutfitWithTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ConstraintLayout iv1Root;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final TextView ootdOutfitTitle;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the last view model passed to setViewmodel and is null until a subclass assigns it.
   */
  @Bindable
  protected BaseOotdViewModel mViewmodel;

  /**
   * Holds the last response passed to setData and is null until a subclass assigns it.
   */
  @Bindable
  protected OotdDetailOotdResponse mData;

  /**
   * rootView and iv1Root share ConstraintLayout, and the three images share ImageView. The
   * subclass must pass them in this exact order, or views bind to the wrong field without a
   * compile error.
   */
  protected ItemOotdOutfitWithTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iv1, ConstraintLayout iv1Root, ImageView iv2, ImageView iv3,
      TextView ootdOutfitTitle, ConstraintLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv1 = iv1;
    this.iv1Root = iv1Root;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.ootdOutfitTitle = ootdOutfitTitle;
    this.rootView = rootView;
  }

  public abstract void setViewmodel(@Nullable BaseOotdViewModel viewmodel);

  @Nullable
  public BaseOotdViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setData(@Nullable OotdDetailOotdResponse Data);

  @Nullable
  public OotdDetailOotdResponse getData() {
    return mData;
  }

  @NonNull
  public static ItemOotdOutfitWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOotdOutfitWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters for the inflated view.
    return ViewDataBinding.<ItemOotdOutfitWithTitleBinding>inflateInternal(inflater, R.layout.item_ootd_outfit_with_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOotdOutfitWithTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOotdOutfitWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach return a detached root with no parent layout parameters.
    return ViewDataBinding.<ItemOotdOutfitWithTitleBinding>inflateInternal(inflater, R.layout.item_ootd_outfit_with_title, null, false, component);
  }

  public static ItemOotdOutfitWithTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOotdOutfitWithTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view, and the cast assumes it was inflated from
    // item_ootd_outfit_with_title.
    return (ItemOotdOutfitWithTitleBinding)bind(component, view, R.layout.item_ootd_outfit_with_title);
  }
}
