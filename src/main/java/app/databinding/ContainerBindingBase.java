/*
 * Abstract binding base that stores one ConstraintLayout, passed in by a subclass constructor, in
 * the public final field container, and declares no variables.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ContainerBindingBase extends androidx.databinding.ViewDataBinding {

    public final  ConstraintLayout container;

    protected ContainerBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout container
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.container = container;
    }

}
