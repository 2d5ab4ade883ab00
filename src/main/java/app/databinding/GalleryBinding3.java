/*
 * Holds typed, final references to a media gallery screen: the albums and gallery recyclers, an
 * app bar with a custom toolbar and a mask view, a title text, and a zoom background with its
 * image. It also holds two nested bindings for included layouts. The constructor only stores what
 * a subclass has resolved.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.dorritor.circle.architecture.ui.media.gallery.GalleryCustomToolbar;

public abstract class GalleryBinding3 extends ViewDataBinding {
  @NonNull
  public final RecyclerView albumsRecycler;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView galleryRecycler;

  /**
   * veldeNixLayout and permissionLayout are bindings of included layouts rather than views, so the
   * views inside them are reached through these objects.
   */
  @NonNull
  public final ActionTextBinding veldeNixLayout;

  @NonNull
  public final ButtonTextBinding permissionLayout;

  @NonNull
  public final GalleryCustomToolbar toolbar;

  @NonNull
  public final View toolbarMask;

  @NonNull
  public final RelativeLayout zoomBackground;

  @NonNull
  public final ImageView zoomImage;

  /**
   * The subclass passes 2 for _localFieldCount, one observed slot for each included binding.
   */
  protected GalleryBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView albumsRecycler, AppBarLayout appBar, TextView title, RecyclerView galleryRecycler,
      ActionTextBinding veldeNixLayout, ButtonTextBinding permissionLayout,
      GalleryCustomToolbar toolbar, View toolbarMask, RelativeLayout zoomBackground,
      ImageView zoomImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumsRecycler = albumsRecycler;
    this.appBar = appBar;
    this.title = title;
    this.galleryRecycler = galleryRecycler;
    this.veldeNixLayout = veldeNixLayout;
    this.permissionLayout = permissionLayout;
    this.toolbar = toolbar;
    this.toolbarMask = toolbarMask;
    this.zoomBackground = zoomBackground;
    this.zoomImage = zoomImage;
  }
}
