/*
 * Abstract base for a binding that keeps a ConstraintLayout root and a title TextView as public
 * final fields. Both are set once from the views that a subclass passes to the constructor, along
 * with the local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutBindingBase extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final TextView titleView;

    protected LayoutBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                ConstraintLayout _rootLayout, TextView _titleView) {
        super(_bindingComponent, _root, _localFieldCount);

        this.rootLayout = _rootLayout;
        this.titleView = _titleView;
    }
}
