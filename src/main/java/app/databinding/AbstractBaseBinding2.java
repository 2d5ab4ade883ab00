/*
 * Minimal binding base with no view fields; it only forwards the binding component, the root view
 * and the observed-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractBaseBinding2 extends ViewDataBinding {


    protected AbstractBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);

    }

}
