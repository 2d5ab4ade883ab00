/*
 * Abstract binding base that exposes a content view and its ConstraintLayout container as public
 * final fields, both supplied once by the subclass constructor along with the root and the local
 * field count.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseContentBinding extends ViewDataBinding {

    @NonNull
    public final View contentView;

    @NonNull
    public final ConstraintLayout containerLayout;

    protected BaseContentBinding(Object bindingComponent, View root, int localFieldCount, @NonNull View contentView, @NonNull ConstraintLayout containerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.contentView = contentView;
        this.containerLayout = containerLayout;
    }

}
