/*
 * Holds an image view and a text view of an item layout, which a subclass supplies through the
 * protected constructor. Nothing is bound to data.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemImageTextBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView textView;
    /**
     * The image comes before the text, which matches the field order.
     */
    protected ItemImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView
        , android.widget.TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
    }
}
