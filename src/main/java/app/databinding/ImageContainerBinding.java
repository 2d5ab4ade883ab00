/*
 * Abstract binding base that keeps public final references to an ImageView and its
 * ConstraintLayout, assigned once in the constructor; it declares no variables and no binding
 * logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageContainerBinding extends ViewDataBinding {

    public final ImageView iconView;

    public final ConstraintLayout rootLayout;

    protected ImageContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView iconView
            , ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.rootLayout = rootLayout;
    }

}
