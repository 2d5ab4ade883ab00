/*
 * Holds a title text view and an image view, plus a nullable Boolean flag; each subclass
 * implements setFlag and decides how the flag is stored and applied to those views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BadgeBinding extends ViewDataBinding {

    // views
    public final TextView titleView;
    public final ImageView imageView;
    // variables
    protected Boolean mFlag;

    protected BadgeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
        , ImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.imageView = imageView;
    }
    public abstract void setFlag(Boolean flag);

}
