/*
 * Abstract binding base holding nine views, fixed at construction as public final fields, and
 * three variables: owner, item and selected. Subclasses implement the abstract setters for these
 * variables and keep the values in the protected fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorritor.circle.architecture.ui.tag.detail.TagOutfitItemData;

import app.tag.search.TagSearchViewModel;

public abstract class TagOutfitItemBindingBase extends androidx.databinding.ViewDataBinding {

    protected TagSearchViewModel owner;
    protected TagOutfitItemData item;
    /**
     * A boxed Boolean, so it can hold null as well as true and false.
     */
    protected Boolean selected;
    public final  ImageView badgeView;
    public final  TextView captionView;
    public final  ImageView iconView;
    public final  ImageView imageView;
    public final  ConstraintLayout footerContainer;
    public final  ConstraintLayout itemContainer;
    public final  TextView priceView;
    public final  TextView subtitleView;
    public final  TextView titleView;

    /**
     * Parameters come in a different order from the field declarations. Subclasses must pass views
     * in this parameter order, since several share a type and a swap would still compile.
     */
    protected TagOutfitItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
        , ImageView imageView
        , ImageView badgeView
        , TextView priceView
        , ConstraintLayout itemContainer
        , ImageView iconView
        , TextView subtitleView
        , TextView captionView
        , ConstraintLayout footerContainer
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.badgeView = badgeView;
        this.captionView = captionView;
        this.iconView = iconView;
        this.imageView = imageView;
        this.footerContainer = footerContainer;
        this.itemContainer = itemContainer;
        this.priceView = priceView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    public abstract void setItem(com.dorritor.circle.architecture.ui.tag.detail.TagOutfitItemData item) ;
    public abstract void setSelected(java.lang.Boolean selected) ;
    public abstract void setOwner(app.tag.search.TagSearchViewModel owner) ;

}
