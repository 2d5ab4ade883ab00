/*
 * Holds typed references to the gallery screen's views: two lists, a zoom overlay, an empty-state
 * text, a custom toolbar and two included layouts. The inflate overloads and the bind overloads
 * all resolve to ViewDataBinding calls keyed by R.layout.fragment_veldenix_gallery, with the
 * default component filled in when none is given. The subclass casts its mapped views into the
 * protected constructor, and each field keeps that value afterwards.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.dorritor.circle.R;
import com.dorritor.circle.architecture.ui.media.gallery.GalleryCustomToolbar;

/**
 * Binding for fragment_veldenix_gallery; fields are set once from the Impl's bindings array.
 */
public abstract class FragmentVeldenixGalleryBinding extends ViewDataBinding {
  /**
   * One of two RecyclerViews in this layout; the other is gallery.
   */
  @NonNull
  public final RecyclerView albums;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView empty;

  @NonNull
  public final RecyclerView gallery;

  @NonNull
  public final IncludeFirstOpenVeldenixBinding isFirstOpenVeldeNix;

  @NonNull
  public final IncludePermissionBinding permission;

  /**
   * Typed as the app's own GalleryCustomToolbar, so the layout must use that class at the toolbar
   * id or the subclass's cast fails.
   */
  @NonNull
  public final GalleryCustomToolbar toolbar;

  @NonNull
  public final View toolbarMask;

  /**
   * The container for the zoomImage overlay.
   */
  @NonNull
  public final RelativeLayout zoomBackground;

  /**
   * Sits inside the overlay container, zoomBackground.
   */
  @NonNull
  public final ImageView zoomImage;

  /**
   * The local field count goes to ViewDataBinding unchanged. The subclass passes 2 for the two
   * included bindings.
   */
  protected FragmentVeldenixGalleryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView albums, AppBarLayout appBar, TextView empty,
      RecyclerView gallery, IncludeFirstOpenVeldenixBinding isFirstOpenVeldeNix,
      IncludePermissionBinding permission, GalleryCustomToolbar toolbar, View toolbarMask,
      RelativeLayout zoomBackground, ImageView zoomImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albums = albums;
    this.appBar = appBar;
    this.empty = empty;
    this.gallery = gallery;
    this.isFirstOpenVeldeNix = isFirstOpenVeldeNix;
    this.permission = permission;
    this.toolbar = toolbar;
    this.toolbarMask = toolbarMask;
    this.zoomBackground = zoomBackground;
    this.zoomImage = zoomImage;
  }

  @NonNull
  public static FragmentVeldenixGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. When attachToRoot is false, root only lends its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_veldenix_gallery, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentVeldenixGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The object returned is the concrete subclass, wired to the views that were just inflated.
    return ViewDataBinding.<FragmentVeldenixGalleryBinding>inflateInternal(inflater, R.layout.fragment_veldenix_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVeldenixGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_veldenix_gallery, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentVeldenixGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attach mean no parent layout parameters are applied.
    return ViewDataBinding.<FragmentVeldenixGalleryBinding>inflateInternal(inflater, R.layout.fragment_veldenix_gallery, null, false, component);
  }

  /**
   * Wraps an existing view inflated from this layout, with the default component.
   */
  public static FragmentVeldenixGalleryBinding bind(@NonNull View view) {
    // Routes to the deprecated overload, which performs the cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentVeldenixGalleryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be inflated from fragment_veldenix_gallery.
    return (FragmentVeldenixGalleryBinding)bind(component, view, R.layout.fragment_veldenix_gallery);
  }
}
