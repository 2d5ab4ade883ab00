/*
 * Holds a ConstraintLayout root, a Toolbar and a BaseWebViewWithoutBridge web view. There are no
 * variables, so the subclass only passes these three views in.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.ui.base.BaseWebViewWithoutBridge;

public abstract class WebViewToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final BaseWebViewWithoutBridge webView;

  /**
   * Loading content into webView is up to callers; the constructor does nothing with it beyond
   * storing the reference.
   */
  protected WebViewToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, Toolbar toolbar, BaseWebViewWithoutBridge webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.webView = webView;
  }
}
