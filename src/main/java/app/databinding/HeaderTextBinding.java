/*
 * Keeps one final reference to a text view of a bound layout, stored by the protected constructor
 * after the base data binding class is set up.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderTextBinding extends ViewDataBinding {
    @NonNull
    public final TextView mText;
    protected HeaderTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView text
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mText = text;
    }
}
