/*
 * Holds the views of a layout with an action button, a divider and a list. A subclass finds these
 * views and passes them to the constructor; the class declares no bindable variables.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class ActionRecyclerBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton actionButton;
    /**
     * Marked nullable, unlike the other two views, so callers must check it before use.
     */
    @Nullable
    public final View divider;
    @NonNull
    public final RecyclerView recyclerView;

    protected ActionRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton actionButton, View divider, RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.divider = divider;
        this.recyclerView = recyclerView;
    }

}
