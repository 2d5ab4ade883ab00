/*
 * Holds one label text view, stored by the constructor after ViewDataBinding is set up.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding4 extends ViewDataBinding {
    public final TextView label;

    protected SingleTextBinding4(Object component, View root, int localFieldCount, TextView label) {
        super(component, root, localFieldCount);
        this.label = label;
    }
}
