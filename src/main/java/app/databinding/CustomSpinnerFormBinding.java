/*
 * Declares the views of a form that has three custom spinners, two relative layouts that hold
 * spinners, and four labels. The constructor passes the root and the local field count to
 * ViewDataBinding and stores each view.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.widgets.CustomSpinner;

public abstract class CustomSpinnerFormBinding extends ViewDataBinding {
    public final TextView firstLabel;
    public final RelativeLayout firstLayout;
    public final CustomSpinner firstSpinner;
    public final TextView fourthLabel;
    public final TextView secondLabel;
    public final CustomSpinner secondSpinner;
    public final TextView thirdLabel;
    public final RelativeLayout thirdLayout;
    public final CustomSpinner thirdSpinner;

    /**
     * The fourth label is the last parameter even though it is declared fourth, so a subclass must
     * follow this order and not the field order.
     */
    protected CustomSpinnerFormBinding(Object component, View root, int localFieldCount, TextView firstLabel, RelativeLayout firstLayout, CustomSpinner firstSpinner, TextView secondLabel, CustomSpinner secondSpinner, TextView thirdLabel, RelativeLayout thirdLayout, CustomSpinner thirdSpinner, TextView fourthLabel) {
        super(component, root, localFieldCount);
        this.firstLabel = firstLabel;
        this.firstLayout = firstLayout;
        this.firstSpinner = firstSpinner;
        this.secondLabel = secondLabel;
        this.secondSpinner = secondSpinner;
        this.thirdLabel = thirdLabel;
        this.thirdLayout = thirdLayout;
        this.thirdSpinner = thirdSpinner;
        this.fourthLabel = fourthLabel;
    }
}
