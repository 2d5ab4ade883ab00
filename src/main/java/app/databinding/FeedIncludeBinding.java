package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding of the layout the feed screen can include for its spacing decoration.
 */
public abstract class FeedIncludeBinding extends ViewDataBinding {

    protected FeedIncludeBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
