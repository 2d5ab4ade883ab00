package app.databinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base of ContainerBinding5: the views it finds by id (and the included layouts), and the
 * variables it binds.
 */
public abstract class ContainerBinding5Base extends ViewDataBinding {

    protected ContainerBinding5Base(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
