/*
 * Declares the typed binding for fragment_base_gallery_with_preview. It holds final fields for its
 * album and gallery lists, photo preview, toolbar pieces and the included permission layout, plus
 * three bindable values: a MediaViewModel, a circle-mask flag and a done flag. Subclasses fill the
 * view fields through the protected constructor and implement the three setters, while the getters
 * here just return the stored fields. Static inflate and bind overloads resolve to the library
 * with this layout id, defaulting the component to DataBindingUtil.getDefaultComponent().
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dorritor.circle.R;
import com.dorritor.circle.architecture.ui.media.MediaViewModel;
import com.dorritor.circle.architecture.ui.media.gallery.GalleryCustomToolbar;
import com.dorritor.circle.architecture.widget.cropimag.PhotoView;

public abstract class FragmentBaseGalleryWithPreviewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView albums;

  @NonNull
  public final RelativeLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView empty;

  @NonNull
  public final RecyclerView gallery;

  @NonNull
  public final PhotoView imagePreview;

  /**
   * This holds the binding object of the included include_permission layout rather than a plain
   * view, so its own bindings run along with this one.
   */
  @NonNull
  public final IncludePermissionBinding permission;

  @NonNull
  public final ImageView toolBarDivider;

  @NonNull
  public final GalleryCustomToolbar toolbar;

  @NonNull
  public final View toolbarMask;

  /**
   * getVm returns this as last given to setVm; it is null until then.
   */
  @Bindable
  protected MediaViewModel mVm;

  /**
   * Backing value for setIsShowCircleMask; in the implementation it decides whether the circle
   * mask view is visible or gone.
   */
  @Bindable
  protected boolean mIsShowCircleMask;

  /**
   * Holds the last value passed to setDoneEnabled, and keeps it even when the toolbar has no done
   * item to apply it to.
   */
  @Bindable
  protected boolean mDoneEnabled;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks; every
   * view argument is stored as given.
   */
  protected FragmentBaseGalleryWithPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView albums, RelativeLayout appBar,
      CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinatorLayout,
      TextView empty, RecyclerView gallery, PhotoView imagePreview,
      IncludePermissionBinding permission, ImageView toolBarDivider, GalleryCustomToolbar toolbar,
      View toolbarMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albums = albums;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.empty = empty;
    this.gallery = gallery;
    this.imagePreview = imagePreview;
    this.permission = permission;
    this.toolBarDivider = toolBarDivider;
    this.toolbar = toolbar;
    this.toolbarMask = toolbarMask;
  }

  public abstract void setVm(@Nullable MediaViewModel vm);

  @Nullable
  public MediaViewModel getVm() {
    return mVm;
  }

  public abstract void setIsShowCircleMask(boolean isShowCircleMask);

  /** Enables the toolbar's done action (R.id.menu_done) once the menu is inflated. */
  public abstract void setDoneEnabled(boolean doneEnabled);

  public boolean getDoneEnabled() {
    return mDoneEnabled;
  }

  public boolean getIsShowCircleMask() {
    return mIsShowCircleMask;
  }

  @NonNull
  public static FragmentBaseGalleryWithPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseGalleryWithPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_base_gallery_with_preview and returns its binding; with attachToRoot true
    // the new view is added to root.
    return ViewDataBinding.<FragmentBaseGalleryWithPreviewBinding>inflateInternal(inflater, R.layout.fragment_base_gallery_with_preview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBaseGalleryWithPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseGalleryWithPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBaseGalleryWithPreviewBinding>inflateInternal(inflater, R.layout.fragment_base_gallery_with_preview, null, false, component);
  }

  public static FragmentBaseGalleryWithPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBaseGalleryWithPreviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This succeeds only on the root view of this layout, because the library picks the binding
    // class from the layout id.
    return (FragmentBaseGalleryWithPreviewBinding)bind(component, view, R.layout.fragment_base_gallery_with_preview);
  }
}
