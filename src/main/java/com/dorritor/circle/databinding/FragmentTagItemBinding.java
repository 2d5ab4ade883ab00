/*
 * Declares the binding for the fragment_tag_item layout: eight final references to its views plus
 * static factories, with no bindable variables. Every inflate and bind path passes the layout id
 * to ViewDataBinding, which builds the concrete subclass for that layout and returns it cast to
 * this type. Overloads without a component fill in DataBindingUtil's default component before
 * delegating.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.dorritor.circle.R;
import com.dorritor.circle.architecture.ui.tag.cropper.CropImageView;
import com.dorritor.circle.architecture.widget.toast.FadingToast;

public abstract class FragmentTagItemBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final FrameLayout cropImagesContainer;

  @NonNull
  public final RecyclerView cropImagesRecycler;

  @NonNull
  public final TextView noMatches;

  @NonNull
  public final CoordinatorLayout snackBarAnchorView;

  @NonNull
  public final FadingToast toast;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Called only by the concrete subclass after it has located the views; each reference is final,
   * so it is fixed for the binding's lifetime.
   */
  protected FragmentTagItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CropImageView cropImageView, FrameLayout cropImagesContainer,
      RecyclerView cropImagesRecycler, TextView noMatches, CoordinatorLayout snackBarAnchorView,
      FadingToast toast, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.cropImageView = cropImageView;
    this.cropImagesContainer = cropImagesContainer;
    this.cropImagesRecycler = cropImagesRecycler;
    this.noMatches = noMatches;
    this.snackBarAnchorView = snackBarAnchorView;
    this.toast = toast;
    this.toolbar = toolbar;
  }

  /**
   * attachToRoot true adds the inflated tree to root; false only uses root as the parent context.
   */
  @NonNull
  public static FragmentTagItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which layout to inflate and which binding class to
    // create.
    return ViewDataBinding.<FragmentTagItemBinding>inflateInternal(inflater, R.layout.fragment_tag_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the inflated tree is returned detached.
    return ViewDataBinding.<FragmentTagItemBinding>inflateInternal(inflater, R.layout.fragment_tag_item, null, false, component);
  }

  /**
   * The view must be the root of an already inflated fragment_tag_item layout.
   */
  public static FragmentTagItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentTagItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only because the layout id selects this binding's concrete subclass.
    return (FragmentTagItemBinding)bind(component, view, R.layout.fragment_tag_item);
  }
}
