/*
 * Declares the shared shape of an outfit item binding. Twelve final view references are set once
 * by a subclass constructor. Subclasses receive a tagged item and a view model through the two
 * abstract setters. No binding logic lives here, so when and how these variables reach the views
 * is left to each subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.architecture.ui.explore.ExploreGalroLioViewModel;
import com.dorritor.circle.ui.explore.detail.businessmodel.TaggedItem;

public abstract class ExploreOutfitItemBaseBinding extends ViewDataBinding {
    /**
     * Protected so a subclass can store the value passed to setTaggedItem() and read it while
     * binding.
     */
    protected TaggedItem mTaggedItem;
    /**
     * Protected so the subclass that implements setViewModel() can keep and read it.
     */
    protected ExploreGalroLioViewModel mViewModel;

    public final ConstraintLayout container;
    public final TextView titleView;
    public final LinearLayout tagList;
    public final ImageView image;
    public final ImageView avatar;
    public final ConstraintLayout infoLayout;
    public final TextView brandView;
    public final ImageView badge;
    public final TextView nameView;
    public final TextView priceView;
    public final TextView sizeView;
    public final ConstraintLayout priceLayout;

    /**
     * The parameters put priceLayout before infoLayout, which is not the order in which the fields
     * are declared. Callers pass the views by position, so the argument order must follow this
     * signature.
     */
    protected ExploreOutfitItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    ConstraintLayout container, TextView titleView, LinearLayout tagList,
                                    ImageView image, ImageView avatar, ConstraintLayout priceLayout, ConstraintLayout infoLayout, TextView brandView,
                                    ImageView badge, TextView nameView, TextView priceView, TextView sizeView) {
        // The binding component, root and local field count go straight to ViewDataBinding, before
        // any view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleView = titleView;
        this.tagList = tagList;
        this.image = image;
        this.avatar = avatar;
        this.priceLayout = priceLayout;
        this.infoLayout = infoLayout;
        this.brandView = brandView;
        this.badge = badge;
        this.nameView = nameView;
        this.priceView = priceView;
        this.sizeView = sizeView;
    }

    public abstract void setTaggedItem(TaggedItem taggedItem);
    public abstract void setViewModel(ExploreGalroLioViewModel viewModel);
}
