/*
 * Abstract binding base that adds no views or state; its constructor passes the binding component,
 * root view and local field count straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding2 extends ViewDataBinding {
    protected BaseBinding2(Object _bindingComponent, View root, int localFieldCount) {
        super(_bindingComponent, root, localFieldCount);
    }
}
