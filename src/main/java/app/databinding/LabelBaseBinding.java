/*
 * Base for a binding that exposes a single TextView, set once by a subclass constructor and held
 * as a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LabelBaseBinding extends ViewDataBinding {
    public final TextView label;

    protected LabelBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }
}
