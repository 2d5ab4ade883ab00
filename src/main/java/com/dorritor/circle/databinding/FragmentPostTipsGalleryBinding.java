/*
 * Holds typed references to the views of the fragment_post_tips_gallery layout, plus a bindable
 * MediaViewModel. The views include three RecyclerViews, an AppBarLayout, a GalleryCustomToolbar
 * and two nested bindings. Static inflate and bind methods create the binding, and the overloads
 * without a component argument pass DataBindingUtil's default component to the deprecated ones,
 * which call ViewDataBinding with this layout id. setVm is left to a concrete subclass, and getVm
 * reads the stored field.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.dorritor.circle.R;
import com.dorritor.circle.architecture.ui.media.MediaViewModel;
import com.dorritor.circle.architecture.ui.media.gallery.GalleryCustomToolbar;

public abstract class FragmentPostTipsGalleryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView albums;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView gallery;

  @NonNull
  public final RecyclerView galleryScale;

  /**
   * This is a nested binding of its own type rather than a plain view, so its inner views are
   * reached through it.
   */
  @NonNull
  public final CommonLoadingLayoutBinding loading;

  /**
   * Also a nested binding; the views it wraps are reached through this field.
   */
  @NonNull
  public final IncludePermissionBinding permission;

  @NonNull
  public final GalleryCustomToolbar toolbar;

  @NonNull
  public final View toolbarMask;

  /**
   * Written by the subclass's setVm and returned by getVm; it stays null until set.
   */
  @Bindable
  protected MediaViewModel mVm;

  /**
   * Arguments are positional: gallery and galleryScale share a type, as do divider and
   * toolbarMask, so swapping either pair would still compile but bind the wrong views.
   */
  protected FragmentPostTipsGalleryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView albums, AppBarLayout appBar, View divider,
      RecyclerView gallery, RecyclerView galleryScale, CommonLoadingLayoutBinding loading,
      IncludePermissionBinding permission, GalleryCustomToolbar toolbar, View toolbarMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albums = albums;
    this.appBar = appBar;
    this.divider = divider;
    this.gallery = gallery;
    this.galleryScale = galleryScale;
    this.loading = loading;
    this.permission = permission;
    this.toolbar = toolbar;
    this.toolbarMask = toolbarMask;
  }

  public abstract void setVm(@Nullable MediaViewModel vm);

  @Nullable
  public MediaViewModel getVm() {
    // May be null if no view model has been set.
    return mVm;
  }

  @NonNull
  public static FragmentPostTipsGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostTipsGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentPostTipsGalleryBinding>inflateInternal(inflater, R.layout.fragment_post_tips_gallery, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentPostTipsGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the root is added to root; otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostTipsGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentPostTipsGalleryBinding>inflateInternal(inflater, R.layout.fragment_post_tips_gallery, root, attachToRoot, bindingComponent);
  }

  public static FragmentPostTipsGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPostTipsGalleryBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on view having been inflated from fragment_post_tips_gallery.
    return (FragmentPostTipsGalleryBinding)bind(bindingComponent, view, R.layout.fragment_post_tips_gallery);
  }
}
