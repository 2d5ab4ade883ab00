/*
 * Gives typed, final access to a toolbar area with a close image button, a button, a text view, a
 * subtitle text view and a ConstraintLayout Group. A Group applies a visibility change to all the
 * views it references at once.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding3 extends ViewDataBinding {

    @NonNull
    public final Button button;

    @NonNull
    public final TextView textView;

    @NonNull
    public final AppCompatImageButton closeButton;

    @NonNull
    public final Group group;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final Toolbar toolbar;

    protected ToolbarBinding3(Object _bindingComponent, View _root, int _localFieldCount,
            Button button, TextView textView, AppCompatImageButton closeButton,
            Group group, TextView subtitleView, Toolbar toolbar) {
        // The six fields are assigned once, after the base binding is set up, and never change
        // afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.textView = textView;
        this.closeButton = closeButton;
        this.group = group;
        this.subtitleView = subtitleView;
        this.toolbar = toolbar;
    }
}
