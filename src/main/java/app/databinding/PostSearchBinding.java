/*
 * Declares two data variables, a TagSearchViewModel listener and a text string, with abstract
 * setters for a subclass to implement. It holds no view references. The constructor only forwards
 * the root and the observed-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.tag.search.TagSearchViewModel;

public abstract class PostSearchBinding extends ViewDataBinding {
    // variables
    protected TagSearchViewModel listener;
    protected String text;
    protected PostSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setListener(@Nullable TagSearchViewModel listener);
    public abstract void setText(@Nullable String text);
}
