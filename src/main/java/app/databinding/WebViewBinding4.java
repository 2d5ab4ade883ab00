/*
 * Holds the toolbar and web view of a web page layout binding. The constructor forwards the
 * binding setup to ViewDataBinding and stores both views in public final fields for callers to use
 * directly.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding4 extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final com.dorritor.circle.architecture.ui.common.BaseWebView webView;

    protected WebViewBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.Toolbar toolbar
        , com.dorritor.circle.architecture.ui.common.BaseWebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.webView = webView;
    }
}
