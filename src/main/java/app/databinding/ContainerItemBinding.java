/*
 * Abstract binding for a row layout that exposes a constraint container, an icon and three text
 * views as public final fields. A concrete subclass fills them through the constructor so callers
 * can reach the views directly. No bindable variables are declared.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerItemBinding extends ViewDataBinding {

    public final ConstraintLayout container;
    public final ImageView icon;
    public final TextView label;
    public final TextView secondaryLabel;
    public final TextView tertiaryLabel;

    protected ContainerItemBinding(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout container
        , ImageView icon
        , TextView label
        , TextView secondaryLabel
        , TextView tertiaryLabel
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.icon = icon;
        this.label = label;
        this.secondaryLabel = secondaryLabel;
        this.tertiaryLabel = tertiaryLabel;
    }
}
