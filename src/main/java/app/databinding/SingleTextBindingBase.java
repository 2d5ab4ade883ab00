/*
 * Abstract binding base whose only member is a TextView, passed in by the subclass constructor and
 * exposed as the public final textView.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class SingleTextBindingBase extends androidx.databinding.ViewDataBinding {

    public final  TextView textView;

    protected SingleTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textView
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.textView = textView;
    }

}
