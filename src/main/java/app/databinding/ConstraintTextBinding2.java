/*
 * Abstract data-binding base that holds a ConstraintLayout root and one text label. A subclass
 * passes both views up through the constructor, together with the binding component and the local
 * field count.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintTextBinding2 extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final TextView label;

    protected ConstraintTextBinding2(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.label = label;
    }
}
