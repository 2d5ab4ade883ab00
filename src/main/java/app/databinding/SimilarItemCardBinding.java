/*
 * Abstract binding for a card with title, image and subtitle views. It declares no variables and
 * no inflate helpers, so instances come only from a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SimilarItemCardBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView subtitleText;

    /**
     * Views arrive in the order title, image, subtitle.
     */
    protected SimilarItemCardBinding(final Object bindingComponent, final View root, final int localFieldCount
            , final TextView titleText
            , final ImageView imageView
            , final TextView subtitleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.imageView = imageView;
        this.subtitleText = subtitleText;
    }
}
