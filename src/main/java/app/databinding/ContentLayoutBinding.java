/*
 * Holds a title TextView and the ConstraintLayout that contains the content, both stored once by a
 * subclass through the protected constructor after the base binding is set up.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContentLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ConstraintLayout contentLayout;

    protected ContentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleView, ConstraintLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.contentLayout = contentLayout;
    }
}
