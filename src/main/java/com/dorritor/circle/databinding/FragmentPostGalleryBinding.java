/*
 * Gives typed access to the post-gallery screen: two recyclers, the app bar, a custom toolbar with
 * its mask, the zoom background and image, and two included layouts exposed as their own bindings.
 * It also holds a bindable MediaViewModel that the subclass sets through setVm and that getVm
 * returns. The static inflate and bind overloads all resolve against the fragment_post_gallery
 * layout.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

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

public abstract class FragmentPostGalleryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView albums;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView gallery;

  /**
   * The permission layout is included, so this field is its binding and not a view. The subclass
   * links it so its changes reach this binding.
   */
  @NonNull
  public final IncludePermissionBinding permission;

  @NonNull
  public final GalleryCustomToolbar toolbar;

  @NonNull
  public final View toolbarMask;

  /**
   * This is the second included layout, also held as a binding, so its own views and variables are
   * reached through it.
   */
  @NonNull
  public final IncludeFirstOpenVeldenixBinding veldeNixPermissionGuide;

  @NonNull
  public final RelativeLayout zoomBackground;

  @NonNull
  public final ImageView zoomImage;

  @Bindable
  protected MediaViewModel mVm;

  /**
   * Each argument is cast from a slot of the mapped array in the subclass. The order here must
   * match the order of those casts.
   */
  protected FragmentPostGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView albums, AppBarLayout appBar, RecyclerView gallery,
      IncludePermissionBinding permission, GalleryCustomToolbar toolbar, View toolbarMask,
      IncludeFirstOpenVeldenixBinding veldeNixPermissionGuide,
      RelativeLayout zoomBackground, ImageView zoomImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albums = albums;
    this.appBar = appBar;
    this.gallery = gallery;
    this.permission = permission;
    this.toolbar = toolbar;
    this.toolbarMask = toolbarMask;
    this.veldeNixPermissionGuide = veldeNixPermissionGuide;
    this.zoomBackground = zoomBackground;
    this.zoomImage = zoomImage;
  }

  /**
   * Left abstract so the implementing class decides how storing the view model interacts with its
   * dirty-flag bookkeeping.
   */
  public abstract void setVm(@Nullable MediaViewModel vm);

  @Nullable
  public MediaViewModel getVm() {
    // This returns whatever setVm last stored, or null before the first call.
    return mVm;
  }

  @NonNull
  public static FragmentPostGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_post_gallery under root, attaching the tree only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentPostGalleryBinding>inflateInternal(inflater, R.layout.fragment_post_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPostGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is inflated with no parent and is not attached, so the caller must add the root
    // view to a container itself.
    return ViewDataBinding.<FragmentPostGalleryBinding>inflateInternal(inflater, R.layout.fragment_post_gallery, null, false, component);
  }

  public static FragmentPostGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPostGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    // This looks up the binding for an existing view inflated from fragment_post_gallery and casts
    // it to this type.
    return (FragmentPostGalleryBinding)bind(component, view, R.layout.fragment_post_gallery);
  }
}
