/*
 * Holds a title text, a subtitle text and a divider view, stored by the constructor after
 * ViewDataBinding is set up.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DualTextBinding3 extends ViewDataBinding {
    public final View divider;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * The title comes before the subtitle here, which is the reverse of the field order.
     */
    protected DualTextBinding3(Object component, View root, int localFieldCount, View divider, TextView titleText, TextView subtitleText) {
        super(component, root, localFieldCount);
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
