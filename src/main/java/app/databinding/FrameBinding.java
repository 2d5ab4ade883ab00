/*
 * Abstract binding base exposing one FrameLayout, frame, assigned once in the constructor after
 * ViewDataBinding has been set up with the root and field count.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding extends ViewDataBinding {
    public final FrameLayout frame;

    protected FrameBinding(Object _bindingComponent, View root, int _localFieldCount,
        FrameLayout frame) {
        super(_bindingComponent, root, _localFieldCount);
        this.frame = frame;
    }
}
