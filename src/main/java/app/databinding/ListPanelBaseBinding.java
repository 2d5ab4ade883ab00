/*
 * Base for a binding that exposes a RecyclerView, an included BadgeBinding2 panel and a divider
 * view. All three are set once by a subclass constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListPanelBaseBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    /**
     * Holds a nested binding object rather than a view, so the panel's views are reached through
     * it.
     */
    public final BadgeBinding2 includedPanel;
    public final View divider;

    protected ListPanelBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                RecyclerView recyclerView, BadgeBinding2 includedPanel, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.includedPanel = includedPanel;
        this.divider = divider;
    }
}
