/*
 * Holds a list row's container, image, divider and label views, plus three bound variables, as an
 * abstract binding. A concrete subclass implements the setters and the rebinding that reads
 * AvailableColorItems and ItemDetail.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.data.model.AvailableColorItems;
import com.dorritor.circle.data.model.ItemDetail;

public abstract class ColorItemBinding5 extends ViewDataBinding {
    public final LinearLayout containerLayout;
    public final ImageView colorImage;
    public final View dividerView;
    public final TextView labelText;
    /**
     * All three variables start as null and stay null until their setters run, so any binding code
     * that reads them has to handle null.
     */
    protected Boolean isSelected;
    protected AvailableColorItems colorItems;
    protected ItemDetail itemDetail;

    protected ColorItemBinding5(Object _bindingComponent, View _root, int _localFieldCount,
                                LinearLayout containerLayout, ImageView colorImage, View dividerView,
                                TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.colorImage = colorImage;
        this.dividerView = dividerView;
        this.labelText = labelText;
    }

    public abstract void setColorItems(AvailableColorItems colorItems);

    public abstract void setSoldOut(Boolean isSelected);

    public abstract void setItemDetail(ItemDetail itemDetail);
}
