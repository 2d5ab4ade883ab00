/*
 * Holds a toolbar, a RecyclerView, a FrameLayout container and a divider, plus three nested
 * bindings typed ColorTipsBinding, ErrorMessageBinding and TitleSubtitleBinding2 for the empty,
 * error and loading layouts.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.circle.architecture.data.entities.EmptyErrorCallback;

public abstract class EmptyStateListBinding extends ViewDataBinding {
    /**
     * This is a nested binding, so views inside the empty-state layout are reached through this
     * binding and not through fields of this class; errorLayout and loadingLayout work the same
     * way.
     */
    public final ColorTipsBinding emptyStateLayout;
    public final ErrorMessageBinding errorLayout;
    public final View dividerView;
    public final TitleSubtitleBinding2 loadingLayout;
    public final FrameLayout container;
    public final RecyclerView itemList;
    public final Toolbar toolbar;
    /**
     * This class gives the field no setter or getter; because it is protected, only subclasses or
     * code in this package can assign it.
     */
    protected EmptyErrorCallback mErrorCallback;

    protected EmptyStateListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ColorTipsBinding emptyStateLayout, ErrorMessageBinding errorLayout, View dividerView,
        TitleSubtitleBinding2 loadingLayout, FrameLayout container, RecyclerView itemList,
        Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyStateLayout = emptyStateLayout;
        this.errorLayout = errorLayout;
        this.dividerView = dividerView;
        this.loadingLayout = loadingLayout;
        this.container = container;
        this.itemList = itemList;
        this.toolbar = toolbar;
    }
}
