/*
 * Abstract binding holding three views as final fields, set once by the constructor: a
 * multi-avatar view, a container and a title text. It declares no bound variables.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.architecture.widget.MultiAvatarsView;

public abstract class MultiAvatarsBinding extends ViewDataBinding {

    @NonNull
    public final MultiAvatarsView avatars;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView title;

    /**
     * _localFieldCount goes unchanged to ViewDataBinding, and the views are stored as given.
     */
    protected MultiAvatarsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MultiAvatarsView avatars, ConstraintLayout container, TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatars = avatars;
        this.container = container;
        this.title = title;
    }
}
