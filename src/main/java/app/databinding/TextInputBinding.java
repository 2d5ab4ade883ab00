/*
 * Holds one EditText plus two primitive variables, an input type and an enabled flag. Because they
 * are primitives, they default to 0 and false rather than null until the abstract setters give
 * them values.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

public abstract class TextInputBinding extends ViewDataBinding {
    public final EditText inputField;
    protected boolean enabledFlag;
    protected int inputType;

    protected TextInputBinding(Object bindingComponent, View root, int localFieldCount, EditText inputField) {
        super(bindingComponent, root, localFieldCount);
        this.inputField = inputField;
    }

    public abstract void setInputType(int inputType);

    public abstract void setEnabledFlag(boolean enabledFlag);
}
