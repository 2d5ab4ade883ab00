/*
 * Abstract binding base that exposes a toolbar and an image view as final public fields, set once
 * from the subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarImageBinding extends ViewDataBinding {
    public final ImageView image;
    public final Toolbar toolbar;

    protected ToolbarImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.toolbar = toolbar;
    }
}
