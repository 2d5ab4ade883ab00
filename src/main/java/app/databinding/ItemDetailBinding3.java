/*
 * Exposes an image view and a title view, and declares two variables, a HashTag item and a
 * description string, both set through abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.feed.model.HashTag;

public abstract class ItemDetailBinding3 extends ViewDataBinding {
    public final ImageView imageView;
    public final TextView titleText;
    protected HashTag mItem;
    protected String mDescription;

    protected ItemDetailBinding3(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageView, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleText = titleText;
    }

    public abstract void setItem(HashTag item);

    /**
     * The description is a separate variable from the item, so it can be replaced without setting
     * the HashTag again.
     */
    public abstract void setDescription(String description);
}
