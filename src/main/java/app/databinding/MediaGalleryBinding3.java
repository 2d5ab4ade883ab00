/*
 * Abstract binding for a media gallery screen. It exposes the screen's views: two RecyclerViews, a
 * PhotoView, a CircleMaskView, the toolbar and collapsing-toolbar containers, and several text and
 * image views. It also holds two bound variables, a fullscreen flag and a MediaViewModel. A
 * concrete subclass implements setFullscreen and setViewModel and the bindings that read them,
 * while this class only stores the references given to its constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dorritor.circle.architecture.ui.media.MediaViewModel;
import com.dorritor.circle.architecture.ui.media.gallery.GalleryCustomToolbar;
import com.dorritor.circle.ui.base.widget.camera.CircleMaskView;
import com.dorritor.circle.architecture.widget.cropimag.PhotoView;

public abstract class MediaGalleryBinding3 extends ViewDataBinding {
    public final RecyclerView thumbnailList;
    public final RelativeLayout toolbarContainer;
    public final CircleMaskView maskView;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final CoordinatorLayout coordinatorLayout;
    public final ConstraintLayout contentLayout;
    public final RecyclerView galleryList;
    public final PhotoView photoView;
    /**
     * galleryPanel and bottomBar are nested bindings for included layouts. Their own views are
     * reached through these objects, not as fields of this class.
     */
    public final com.dorritor.circle.databinding.CommonLoadingLayoutBinding galleryPanel;
    public final ButtonTextBinding bottomBar;
    public final ConstraintLayout footerLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ConstraintLayout bottomLayout;
    public final TextView counterText;
    public final TextView hintText;
    public final ImageView badgeImage;
    public final GalleryCustomToolbar toolbar;
    public final View dividerView;
    /**
     * This is a primitive boolean, so it starts false rather than null. viewModel, by contrast, is
     * null until setViewModel runs.
     */
    protected boolean isFullscreen;
    protected MediaViewModel viewModel;

    /**
     * Arguments are positional and stored one to one. Several share a type (three
     * ConstraintLayouts, two RecyclerViews, four TextViews), so two swapped arguments still
     * compile but wire the wrong views.
     */
    protected MediaGalleryBinding3(Object _bindingComponent, View _root, int _localFieldCount,
                                   RecyclerView thumbnailList, RelativeLayout toolbarContainer, CircleMaskView maskView,
                                   CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinatorLayout,
                                   ConstraintLayout contentLayout, RecyclerView galleryList, PhotoView photoView,
                                   com.dorritor.circle.databinding.CommonLoadingLayoutBinding galleryPanel, ButtonTextBinding bottomBar,
                                   ConstraintLayout footerLayout, TextView titleText, TextView subtitleText,
                                   ConstraintLayout bottomLayout, TextView counterText, TextView hintText,
                                   ImageView badgeImage, GalleryCustomToolbar toolbar, View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnailList = thumbnailList;
        this.toolbarContainer = toolbarContainer;
        this.maskView = maskView;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinatorLayout = coordinatorLayout;
        this.contentLayout = contentLayout;
        this.galleryList = galleryList;
        this.photoView = photoView;
        this.galleryPanel = galleryPanel;
        this.bottomBar = bottomBar;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bottomLayout = bottomLayout;
        this.counterText = counterText;
        this.hintText = hintText;
        this.badgeImage = badgeImage;
        this.toolbar = toolbar;
        this.dividerView = dividerView;
    }

    /**
     * It takes a primitive, so callers cannot set the flag to null.
     */
    public abstract void setFullscreen(boolean fullscreen);

    public abstract void setViewModel(MediaViewModel viewModel);
}
