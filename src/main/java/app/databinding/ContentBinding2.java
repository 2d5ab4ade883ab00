/*
 * Base for a card binding that exposes nine views and two bindable variables. The views are a
 * title, an image, a row of star, comment, share and save icons with a count text, and the root
 * layout. A subclass implements setState and setViewModel, stores into the protected fields, and
 * reads them when it refreshes the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ui.outfit.OutfitListener;
import ui.outfit.VerticalItemCardModel;

public abstract class ContentBinding2 extends ViewDataBinding {

    /**
     * The parameter order fixes which view lands in which field, so a subclass must pass them in
     * exactly this order; every view is stored unchanged.
     */
    protected ContentBinding2(Object bindingComponent, View root, int localFieldCount
        , TextView titleView
        , ImageView imageView
        , LinearLayout actionsContainer
        , ImageView starIcon
        , ImageView commentIcon
        , ImageView shareIcon
        , ImageView saveIcon
        , TextView countText
        , ConstraintLayout rootLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.imageView = imageView;
        this.actionsContainer = actionsContainer;
        this.starIcon = starIcon;
        this.commentIcon = commentIcon;
        this.shareIcon = shareIcon;
        this.saveIcon = saveIcon;
        this.countText = countText;
        this.rootLayout = rootLayout;
    }

    public abstract void setState(VerticalItemCardModel state);
    public abstract void setViewModel(OutfitListener viewModel);
    /**
     * Stays null until setState is called, so a subclass reading it must allow for null.
     */
    protected VerticalItemCardModel state;
    protected OutfitListener viewModel;
    public final TextView titleView;
    public final ImageView imageView;
    public final LinearLayout actionsContainer;
    public final ImageView starIcon;
    public final ImageView commentIcon;
    public final ImageView shareIcon;
    public final ImageView saveIcon;
    public final TextView countText;
    public final ConstraintLayout rootLayout;
}
