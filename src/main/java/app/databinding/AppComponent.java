/*
 * Abstract binding base that adds one public FrameLayout, supplied by the subclass constructor, to
 * the state ViewDataBinding already keeps.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class AppComponent extends ViewDataBinding {

    public final FrameLayout container;

    protected AppComponent(Object bindingComponent, View root, int localFieldCount
            , FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }
}
