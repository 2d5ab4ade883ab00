/*
 * Exposes the views of a gallery screen as public final fields so callers can reach them without
 * lookups. A subclass resolves every view and passes it to the single constructor, which only
 * stores it. Three fields are typed as other binding classes rather than as views, and the toolbar
 * is a custom view type. No data binding logic runs here.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.dorritor.circle.architecture.ui.media.gallery.GalleryCustomToolbar;

public abstract class GalleryBinding extends ViewDataBinding {

    // views
    public final RecyclerView recyclerView1;
    public final AppBarLayout appBarLayout;
    public final View dividerView;
    public final DualTextBinding2 tabsHolder;
    public final RecyclerView recyclerView2;
    public final RecyclerView recyclerView3;
    public final RelativeLayout overlayLayout;
    public final View divider;
    public final com.dorritor.circle.databinding.CommonLoadingLayoutBinding headerHolder;
    public final ButtonTextBinding footerHolder;
    public final ConstraintLayout rootLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    public final GalleryCustomToolbar toolbar;
    public final View divider2;

    /**
     * Arguments are matched by position, and each one is stored unchanged in the field assigned at
     * the same position below. The target field is fixed by that position, not by the parameter's
     * name, so a subclass must pass views in exactly this order.
     */
    protected GalleryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView cropGestureView
        , AppBarLayout cropParent
        , View divider
        , DualTextBinding2 dualTextBinding2TextView2
        , RecyclerView filter
        , RecyclerView gallery
        , RelativeLayout overlayView
        , View overlayRoleView
        , com.dorritor.circle.databinding.CommonLoadingLayoutBinding progressBarView
        , ButtonTextBinding progressTextView
        , ConstraintLayout rootGalleryView
        , TextView stickerTabTextView
        , TextView suggestionTextView
        , GalleryCustomToolbar toolbarGallery
        , View tutorialViews
    ) {
        // The superclass receives the root and the count of observed local fields before any view
        // is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView1 = cropGestureView;
        this.appBarLayout = cropParent;
        this.dividerView = divider;
        this.tabsHolder = dualTextBinding2TextView2;
        this.recyclerView2 = filter;
        this.recyclerView3 = gallery;
        this.overlayLayout = overlayView;
        this.divider = overlayRoleView;
        this.headerHolder = progressBarView;
        this.footerHolder = progressTextView;
        this.rootLayout = rootGalleryView;
        this.titleView = stickerTabTextView;
        this.subtitleView = suggestionTextView;
        this.toolbar = toolbarGallery;
        this.divider2 = tutorialViews;
    }
}
