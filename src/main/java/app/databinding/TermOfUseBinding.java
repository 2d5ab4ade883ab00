/*
 * Abstract binding for the terms-of-use screen that exposes a Toolbar and a BaseWebView. Its
 * static inflate methods inflate the fragment_term_of_use layout through ViewDataBinding and cast
 * the result to this type; the three-argument form fills in the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;
import com.dorritor.circle.ui.base.BaseWebView;

public abstract class TermOfUseBinding extends ViewDataBinding {

    public final Toolbar toolbar;
    public final BaseWebView webView;

    protected TermOfUseBinding(Object bindingComponent, View root, int localFieldCount
        , Toolbar toolbar
        , BaseWebView webView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.webView = webView;
    }

        /**
         * This overload is for callers that have no binding component of their own, and it
         * delegates to the four-argument form.
         */
        public static TermOfUseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
            // the default component is looked up and passed to inflation
            // The layout's bindings are created with the app-wide default component.
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }

        /**
         * The result of inflateInternal is cast to this type, so the binding created for
         * fragment_term_of_use must be a subclass of it.
         */
        public static TermOfUseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
            return (TermOfUseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_term_of_use, root, attachToRoot, component);
        }
}
