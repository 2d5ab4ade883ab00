/*
 * Abstract binding base for an error message view: an image and three text views (title, subtitle
 * and description) captured once in the constructor, plus a protected callback field that goes
 * with the abstract setErrorCallback setter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.architecture.data.entities.EmptyErrorCallback;

public abstract class ErrorMessageBinding extends ViewDataBinding {
    public final ImageView image;
    public final TextView title;
    public final TextView subtitle;
    public final TextView description;
    /**
     * Holds the callback variable for concrete bindings; nothing in this class reads or writes it.
     */
    protected EmptyErrorCallback errorCallback;

    public abstract void setErrorCallback(EmptyErrorCallback emptyErrorCallback);

    protected ErrorMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image, TextView title, TextView subtitle, TextView description) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
    }

}
