/*
 * Exposes the views of a media gallery screen, including two recycler views, an app bar, a custom
 * toolbar and a hero image. It also holds fields typed as other binding classes for the header,
 * content, footer and empty parts, and a MediaViewModel variable. The abstract setViewModel is the
 * entry point for that model; each subclass decides how a stored model reaches the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.dorritor.circle.architecture.ui.media.MediaViewModel;
import com.dorritor.circle.architecture.ui.media.gallery.GalleryCustomToolbar;

public abstract class MediaGalleryBinding extends ViewDataBinding {

    public final RecyclerView recyclerView1;
    public final AppBarLayout appBarLayout;
    public final ButtonTextBinding includedContent;
    public final RecyclerView recyclerView2;
    public final RelativeLayout layout1;
    public final View divider;
    /**
     * Written with its full package name because this type comes from another package and is not
     * imported.
     */
    public final com.dorritor.circle.databinding.CommonLoadingLayoutBinding includedHeader;
    public final ActionTextBinding includedFooter;
    public final ConstraintLayout containerLayout;
    public final TextView text1;
    public final TextView text2;
    public final GalleryCustomToolbar customToolbar;
    public final View view1;
    public final DualTextBinding2 includedEmpty;
    public final RelativeLayout layout2;
    public final ImageView imageHero;
    /**
     * Non-final and protected, it stays null until setViewModel stores a model, so code reading it
     * has to handle null.
     */
    protected MediaViewModel mViewModel;

    protected MediaGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView1, AppBarLayout appBarLayout, ButtonTextBinding includedContent, RecyclerView recyclerView2, RelativeLayout layout1, View divider, com.dorritor.circle.databinding.CommonLoadingLayoutBinding includedHeader, ActionTextBinding includedFooter, ConstraintLayout containerLayout, TextView text1, TextView text2, GalleryCustomToolbar customToolbar, View view1, DualTextBinding2 includedEmpty, RelativeLayout layout2, ImageView imageHero) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView1 = recyclerView1;
        this.appBarLayout = appBarLayout;
        this.includedContent = includedContent;
        this.recyclerView2 = recyclerView2;
        this.layout1 = layout1;
        this.divider = divider;
        this.includedHeader = includedHeader;
        this.includedFooter = includedFooter;
        this.containerLayout = containerLayout;
        this.text1 = text1;
        this.text2 = text2;
        this.customToolbar = customToolbar;
        this.view1 = view1;
        this.includedEmpty = includedEmpty;
        this.layout2 = layout2;
        this.imageHero = imageHero;
    }

    /**
     * Abstract, so each subclass decides how storing a new model schedules the view updates.
     */
    public abstract void setViewModel(MediaViewModel viewModel);

}
