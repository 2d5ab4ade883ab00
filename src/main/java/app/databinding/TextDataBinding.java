/*
 * Holds one TextView with two nullable variables, a string and a height setting model; subclasses
 * implement both setters and decide how they drive the text.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.injection.tips2.HeightSettingViewModel;

public abstract class TextDataBinding extends ViewDataBinding {

    /**
     * Both variables start as null until a subclass assigns them.
     */
    @Nullable
    protected String text;
    @Nullable
    protected HeightSettingViewModel item;

    @NonNull
    public final TextView textView;

    protected TextDataBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    public abstract void setText(@Nullable String text);
    public abstract void setItem(@Nullable HeightSettingViewModel item);

}
