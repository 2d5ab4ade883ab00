/*
 * Exposes the gallery layout's views (two recyclers, an app bar, a text view named empty, a custom
 * toolbar with a mask view, a zoom background and image) plus the binding of an included
 * permission layout. It is created by inflating R.layout.fragment_gallery or by binding a view
 * inflated from it. Public overloads supply DataBindingUtil's default component and forward to
 * deprecated overloads that hand it to ViewDataBinding. No bindable variables are declared, so the
 * class offers typed view access only.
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

public abstract class FragmentGalleryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView albums;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView empty;

  @NonNull
  public final RecyclerView gallery;

  /**
   * A nested binding, not a view: its own views are reached through it, and the owner runs its
   * pending bindings.
   */
  @NonNull
  public final IncludePermissionBinding permission;

  @NonNull
  public final GalleryCustomToolbar toolbar;

  @NonNull
  public final View toolbarMask;

  @NonNull
  public final RelativeLayout zoomBackground;

  @NonNull
  public final ImageView zoomImage;

  /**
   * Only stores the references; the subclass decides how many observed fields ViewDataBinding
   * tracks.
   */
  protected FragmentGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView albums, AppBarLayout appBar, TextView empty, RecyclerView gallery,
      IncludePermissionBinding permission, GalleryCustomToolbar toolbar, View toolbarMask,
      RelativeLayout zoomBackground, ImageView zoomImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albums = albums;
    this.appBar = appBar;
    this.empty = empty;
    this.gallery = gallery;
    this.permission = permission;
    this.toolbar = toolbar;
    this.toolbarMask = toolbarMask;
    this.zoomBackground = zoomBackground;
    this.zoomImage = zoomImage;
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass through unchanged; only the default component is added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGalleryBinding>inflateInternal(inflater, R.layout.fragment_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach, so the returned root view has no parent.
    return ViewDataBinding.<FragmentGalleryBinding>inflateInternal(inflater, R.layout.fragment_gallery, null, false, component);
  }

  public static FragmentGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for this view and R.layout.fragment_gallery.
    return (FragmentGalleryBinding)bind(component, view, R.layout.fragment_gallery);
  }
}
