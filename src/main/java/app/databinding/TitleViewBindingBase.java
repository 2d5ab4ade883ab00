/*
 * Declares an abstract binding base holding one title TextView, which the constructor stores after
 * initializing the library base class.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class TitleViewBindingBase extends androidx.databinding.ViewDataBinding {
    // views
    public final TextView titleView;

    protected TitleViewBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
                this.titleView = titleView;
    }
}
