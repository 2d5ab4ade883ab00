/*
 * Gives typed access to the container, toolbar and web view of fragment_login_base_webview, with
 * static factories that inflate that layout or bind to an existing view. It extends
 * WebViewToolbarBinding rather than ViewDataBinding directly. Its constructor passes the same
 * three views up to that class and also keeps its own references. Overloads without a component
 * argument supply DataBindingUtil's default component and delegate to the ones that take it.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;
import com.dorritor.circle.ui.base.BaseWebViewWithoutBridge;

public abstract class FragmentLoginBaseWebviewBinding extends app.databinding.WebViewToolbarBinding {
  @NonNull
  public final ConstraintLayout lnContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final BaseWebViewWithoutBridge webView;

  protected FragmentLoginBaseWebviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout lnContainer, Toolbar toolbar,
      BaseWebViewWithoutBridge webView) {
    // The same view objects go to the superclass constructor and to the fields below, so both sets
    // of references point into one view tree.
    super(_bindingComponent, _root, _localFieldCount, lnContainer, toolbar, webView);
    this.lnContainer = lnContainer;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @NonNull
  public static FragmentLoginBaseWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBaseWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass through unchanged; the layout id given here decides what is
    // inflated.
    return ViewDataBinding.<FragmentLoginBaseWebviewBinding>inflateInternal(inflater, R.layout.fragment_login_base_webview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBaseWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBaseWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parentless form inflates with a null root and no attachment, so the caller places the
    // returned root view.
    return ViewDataBinding.<FragmentLoginBaseWebviewBinding>inflateInternal(inflater, R.layout.fragment_login_base_webview, null, false, component);
  }

  public static FragmentLoginBaseWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBaseWebviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of fragment_login_base_webview, since that id is what the helper
    // binds against.
    return (FragmentLoginBaseWebviewBinding)bind(component, view, R.layout.fragment_login_base_webview);
  }
}
