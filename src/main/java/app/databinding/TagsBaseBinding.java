/*
 * Base for a binding that exposes a single FlexboxLayout for tags, set once by a subclass
 * constructor and held as a final field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

public abstract class TagsBaseBinding extends ViewDataBinding {
    public final FlexboxLayout tagsLayout;

    protected TagsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              FlexboxLayout tagsLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tagsLayout = tagsLayout;
    }
}
