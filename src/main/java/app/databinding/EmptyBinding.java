/*
 * A binding with no views or variables of its own.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyBinding extends ViewDataBinding {
    protected EmptyBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }
}
