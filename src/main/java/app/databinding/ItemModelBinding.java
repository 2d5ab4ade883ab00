/*
 * Abstract base whose only content is a protected Selection2 model field for subclasses; it holds
 * no views and declares no setter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.feed.model.Selection2;

public abstract class ItemModelBinding extends ViewDataBinding {
    // variables
    protected Selection2 model;

    protected ItemModelBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }

}
