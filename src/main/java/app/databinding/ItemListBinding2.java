/*
 * Abstract binding holder exposing a title TextView and three divider views, each final and set
 * once by the constructor. It declares no variables or setters, so subclasses supply any binding
 * logic.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class ItemListBinding2 extends androidx.databinding.ViewDataBinding {

    public final View bottomDivider;
    public final View middleDivider;
    public final TextView titleView;
    public final View topDivider;

    protected ItemListBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
        , View topDivider
        , View middleDivider
        , View bottomDivider
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.topDivider = topDivider;
        this.middleDivider = middleDivider;
        this.bottomDivider = bottomDivider;
    }
}
