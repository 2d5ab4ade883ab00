/*
 * Abstract data-binding base holding four TextViews and an ImageView, stored from the constructor
 * in public final fields; it binds no variables of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {

    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView iconImage;
    public final TextView priceText;
    public final TextView dateText;

    /**
     * All four text views share a type, so argument order alone decides which field each one
     * fills.
     */
    protected TwoTextBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, TextView subtitleText, ImageView iconImage, TextView priceText, TextView dateText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.priceText = priceText;
        this.dateText = dateText;
    }
}
