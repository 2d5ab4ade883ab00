/*
 * Abstract binding for a progress card with an icon, a background, a root layout, a title and a
 * subtitle, and a progress view typed only as View. It keeps no model state and declares no
 * setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

abstract public class ProgressCardBinding extends ViewDataBinding {

    public final ImageView iconView;

    public final View background;

    public final ConstraintLayout rootLayout;

    public final TextView titleView;

    public final TextView subtitleView;

    public final View progressView;

    /**
     * Subclasses must pass views in exactly this order; the two TextViews and the two plain Views
     * are easy to swap without a compile error.
     */
    protected ProgressCardBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView iconView
            , View background
            , ConstraintLayout rootLayout
            , TextView titleView
            , TextView subtitleView
            , View progressView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.background = background;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.progressView = progressView;
    }

}
