/*
 * Abstract binding for a web view screen with a toolbar and a FrameLayout container. The concrete
 * subclass stores the web view model through setViewModel and decides what to bind from it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.architecture.ui.hybrid.WebViewViewModel;

public abstract class WebViewBinding2 extends ViewDataBinding {

    protected WebViewViewModel viewModel;

    public final Toolbar toolbar;

    public abstract void setViewModel(WebViewViewModel viewModel);

    public final FrameLayout container;

    protected WebViewBinding2(Object bindingComponent, View root, int localFieldCount
            , Toolbar toolbar
            , FrameLayout container
    ) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.container = container;
    }

}
