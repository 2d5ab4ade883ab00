/*
 * Declares an abstract view binding for a row with a divider, a constraint-layout root and two
 * text views, each held as a final public field. It also holds two nullable Boolean variables that
 * subclasses store through the abstract setters. Callers reach the views directly through the
 * fields set once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BooleanItemBinding extends ViewDataBinding {

    protected Boolean checked;
    protected Boolean visible;
    public final View divider;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final TextView subtitleText;

    protected BooleanItemBinding(Object bindingComponent, View root, int localFieldCount
        , View divider
        , ConstraintLayout rootLayout
        , TextView titleText
        , TextView subtitleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    public abstract void setChecked(Boolean Checked);

    public abstract void setVisible(Boolean Visible);

}
