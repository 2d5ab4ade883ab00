/*
 * Abstract binding base exposing one text view and two variables, a string and a nullable Integer
 * count, each kept in a protected field alongside its abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextCountBinding extends ViewDataBinding {
    public final TextView textView;
    /**
     * Boxed Integer, so the count can be null until setCount is called.
     */
    protected Integer count;
    protected String text;

    public abstract void setText(String text);

    public abstract void setCount(Integer count);

    protected TextCountBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}
