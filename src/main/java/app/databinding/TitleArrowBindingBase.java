/*
 * Abstract binding base that keeps an ImageView, a root ConstraintLayout and a TextView, handed in
 * by the subclass constructor, as public final fields; it has no variables.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class TitleArrowBindingBase extends androidx.databinding.ViewDataBinding {

    public final  ImageView arrowIcon;
    public final  ConstraintLayout rootLayout;
    public final  TextView titleView;

    /**
     * Parameter order is arrow, root, title, and subclass constructors must follow it.
     */
    protected TitleArrowBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView arrowIcon
        , ConstraintLayout rootLayout
        , TextView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.arrowIcon = arrowIcon;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
    }

}
