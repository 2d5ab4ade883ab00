/*
 * Holds a final reference to one label text view, stored by the protected constructor once the
 * base data binding class is initialised.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LabelBinding3 extends ViewDataBinding {
    @NonNull
    public final TextView mLabel;
    protected LabelBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mLabel = label;
    }
}
