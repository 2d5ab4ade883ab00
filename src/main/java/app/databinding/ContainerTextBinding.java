/*
 * Abstract base holding three views of one layout, a ConstraintLayout and two TextViews, which a
 * subclass passes in already cast. It declares no variables and contains no binding logic of its
 * own.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ContainerTextBinding extends ViewDataBinding {
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView titleText;

    /**
     * The three views are final, so they are fixed for the binding's lifetime.
     */
    protected ContainerTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.TextView subtitleText
        , android.widget.TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
        this.container = container;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

}
