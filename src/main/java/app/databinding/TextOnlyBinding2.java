/*
 * Abstract binding exposing a single TextView, text, assigned in the constructor; it has no
 * variables and no inflate helpers.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextOnlyBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView text;

    protected TextOnlyBinding2(final Object bindingComponent, final View root, final int localFieldCount
            , final TextView text
    ) {
        super(bindingComponent, root, localFieldCount);
        this.text = text;
    }
}
