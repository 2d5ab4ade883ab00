/*
 * Exposes a single divider, typed as a plain View, through a final field set once by a subclass
 * constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DividerBinding extends ViewDataBinding {

    @NonNull
    public final View dividerView;

    protected DividerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerView = dividerView;
    }
}
