/*
 * Holds the single frame layout of a layout binding, which the constructor stores for a subclass
 * to use.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameLayoutBinding2 extends ViewDataBinding {

    protected FrameLayoutBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frameLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
    }

    /**
     * Assigned once in the constructor; FrameOnlyBinding passes the frame layout from slot 0 here.
     */
    public final FrameLayout frameLayout;
}
