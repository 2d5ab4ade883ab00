/*
 * Abstract base binding that exposes one EditText and holds an int value in mValue. A generated
 * subclass looks the field up, passes it to the protected constructor and implements setValue.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SearchInputBinding extends ViewDataBinding {
    @NonNull
    public final EditText searchInput;

    protected int mValue;

    protected SearchInputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText searchInput
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchInput = searchInput;
    }

    public abstract void setValue(int value);

}
