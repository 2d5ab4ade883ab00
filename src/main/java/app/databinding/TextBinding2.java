/*
 * Abstract binding base holding one TextView label and a text string that subclasses receive
 * through the abstract setText and can bind to the label.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextBinding2 extends ViewDataBinding {
    public final TextView label;

    protected String text;

    public abstract void setText(String text);

    protected TextBinding2(Object _bindingComponent, View root, int _localFieldCount,
        TextView label) {
        super(_bindingComponent, root, _localFieldCount);
        this.label = label;
    }
}
