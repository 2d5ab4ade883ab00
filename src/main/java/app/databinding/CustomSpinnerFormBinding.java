package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.widgets.CustomSpinner;

/**
 * Holds three label-and-spinner rows plus a fourth label; no variables are bound here.
 */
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
     * Constructor order differs from field order: fourthLabel comes last, after the third layout
     * and spinner.
     */
    protected CustomSpinnerFormBinding(Object component, View root, int localFieldCount, TextView firstLabel2, RelativeLayout firstLayout2, CustomSpinner firstSpinner2, TextView secondLabel2, CustomSpinner secondSpinner2, TextView thirdLabel2, RelativeLayout thirdLayout2, CustomSpinner thirdSpinner2, TextView fourthLabel2) {
        super(component, root, localFieldCount);
        this.firstLabel = firstLabel2;
        this.firstLayout = firstLayout2;
        this.firstSpinner = firstSpinner2;
        this.secondLabel = secondLabel2;
        this.secondSpinner = secondSpinner2;
        this.thirdLabel = thirdLabel2;
        this.thirdLayout = thirdLayout2;
        this.thirdSpinner = thirdSpinner2;
        this.fourthLabel = fourthLabel2;
    }
}
