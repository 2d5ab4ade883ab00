/*
 * Binding base for a list layout: a LinearLayout container and its RecyclerView. Both are assigned
 * once in the constructor and exposed as final fields, so callers reach them directly without a
 * view lookup.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractListBinding extends ViewDataBinding {


    public final LinearLayout container;
    public final RecyclerView recyclerView;

    protected AbstractListBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);

        this.container = container;
        this.recyclerView = recyclerView;
    }

}
