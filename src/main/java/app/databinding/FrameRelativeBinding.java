/*
 * Abstract binding that exposes a layout's FrameLayout and RelativeLayout containers as public
 * final fields. Subclasses pass both views in through the constructor, which stores them as given
 * without checks.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameRelativeBinding extends ViewDataBinding {
    public final FrameLayout frameContainer;
    public final RelativeLayout relativeContainer;

    protected FrameRelativeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   FrameLayout frameContainer,
                                   RelativeLayout relativeContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameContainer = frameContainer;
        this.relativeContainer = relativeContainer;
    }
}
