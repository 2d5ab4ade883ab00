/*
 * Abstract binding base holding six views of a list screen: two ConstraintLayouts, a RecyclerView,
 * a toolbar and two MaterialButtons. Subclasses pass them in after mapping the layout, and the
 * fields are final, so they are fixed for the life of the binding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class PostDraftBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final RecyclerView list;
    public final MaterialButton postButton;
    public final ConstraintLayout layout;
    public final MaterialButton saveDraftButton;
    public final Toolbar toolbar;

    /**
     * The argument order is container, list, postButton, layout, saveDraftButton, toolbar;
     * subclasses must cast their array slots in exactly this order.
     */
    protected PostDraftBinding(Object _bindingComponent, View root, int _localFieldCount,
        ConstraintLayout container, RecyclerView list, MaterialButton postButton,
        ConstraintLayout layout, MaterialButton saveDraftButton, Toolbar toolbar) {
        super(_bindingComponent, root, _localFieldCount);
        this.container = container;
        this.list = list;
        this.postButton = postButton;
        this.layout = layout;
        this.saveDraftButton = saveDraftButton;
        this.toolbar = toolbar;
    }
}
