/*
 * Exposes name, thumbnail, check icon, price, brand, size and arrow views inside two
 * ConstraintLayouts, and declares three variables set through abstract setters: a
 * TagItemDetailSearchViewModel, a TagOutfitItemData and a selection flag.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.architecture.ui.tag.detail.TagOutfitItemData;
import com.dorritor.circle.architecture.ui.tag.detail.search.TagItemDetailSearchViewModel;

public abstract class TagItemDetailSearchBinding4 extends ViewDataBinding {
    public final TextView nameText;
    public final ImageView thumbnail;
    public final ImageView checkIcon;
    public final TextView priceText;
    public final ConstraintLayout rowLayout;
    public final ImageView arrow;
    public final TextView brandText;
    public final TextView sizeText;
    public final ConstraintLayout footerLayout;
    protected TagItemDetailSearchViewModel mViewModel;
    protected TagOutfitItemData mItemData;
    /**
     * This is a boxed Boolean, so the selection can be null as well as true or false; code that
     * unboxes it must check for null first.
     */
    protected Boolean mSelected;

    protected TagItemDetailSearchBinding4(Object _bindingComponent, View _root, int _localFieldCount,
        TextView nameText, ImageView thumbnail, ImageView checkIcon, TextView priceText,
        ConstraintLayout rowLayout, ImageView arrow, TextView brandText, TextView sizeText,
        ConstraintLayout footerLayout) {
        // Every view arrives already resolved; the constructor only stores it, so each final field
        // keeps the same view for the binding's lifetime.
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.thumbnail = thumbnail;
        this.checkIcon = checkIcon;
        this.priceText = priceText;
        this.rowLayout = rowLayout;
        this.arrow = arrow;
        this.brandText = brandText;
        this.sizeText = sizeText;
        this.footerLayout = footerLayout;
    }

    public abstract void setViewModel(TagItemDetailSearchViewModel viewModel);

    public abstract void setItemData(TagOutfitItemData itemData);

    public abstract void setSelected(Boolean selected);
}
