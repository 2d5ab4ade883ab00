package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * A binding base with no views or variables of its own; no layout's binding extends it (the
 * layout the feed screen includes is bound by ListItemBinding).
 */
public abstract class FeedIncludeBinding extends ViewDataBinding {

    protected FeedIncludeBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
