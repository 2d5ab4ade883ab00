/*
 * Binding base for a tag screen: a toolbar, a RecyclerView, a MaterialButton, and plain overlay
 * and footer views inside a ConstraintLayout. All are set once in the constructor and exposed as
 * final fields, and no bound variables are declared.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class AbstractTagBinding extends ViewDataBinding {


    public final MaterialButton button;
    /**
     * Typed as plain View, so only View-level operations such as visibility or background apply
     * without a cast.
     */
    public final View overlay;
    public final ConstraintLayout container;
    public final RecyclerView recyclerView;
    public final View footer;
    public final Toolbar toolbar;

    protected AbstractTagBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton button, View overlay, ConstraintLayout container, RecyclerView recyclerView, View footer, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);

        this.button = button;
        this.overlay = overlay;
        this.container = container;
        this.recyclerView = recyclerView;
        this.footer = footer;
        this.toolbar = toolbar;
    }

}
