/*
 * Gives typed, final access to a dialog's button, label text view and value text view, all
 * assigned once in the protected constructor by a subclass that has already located them.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogBinding2 extends ViewDataBinding {

    @NonNull
    public final Button button;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final TextView valueView;

    protected DialogBinding2(Object _bindingComponent, View _root, int _localFieldCount, Button button,
            TextView labelView, TextView valueView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.labelView = labelView;
        this.valueView = valueView;
    }
}
