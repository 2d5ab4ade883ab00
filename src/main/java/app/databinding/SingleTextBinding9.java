/*
 * Holds one TextView and a nullable String variable for a single-text layout; subclasses implement
 * setText and the binding that writes the string into the view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding9 extends ViewDataBinding {

    @Nullable
    protected String text;

    @NonNull
    public final TextView textView;

    protected SingleTextBinding9(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    public abstract void setText(@Nullable String text);

}
