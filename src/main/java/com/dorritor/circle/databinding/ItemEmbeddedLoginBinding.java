/*
 * Exposes the login button, logo image and hint text of the item_embedded_login layout, plus one
 * bindable view model of type NotificationActivityViewModel. Static inflate and bind overloads
 * without a component fetch DataBindingUtil's default component and forward to the deprecated
 * overloads. Those hand this layout id to ViewDataBinding and cast the result. setViewModel is
 * abstract, so storing into mViewModel and any rebinding are up to a subclass; getViewModel only
 * reads the field back.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.ui.notification.activity.NotificationActivityViewModel;

public abstract class ItemEmbeddedLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonLogin;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvHint;

  /**
   * Null until a subclass's setViewModel stores a value; getViewModel returns it without checks.
   */
  @Bindable
  protected NotificationActivityViewModel mViewModel;

  /**
   * The views are taken in button, logo, hint order. Button is a TextView subclass, so swapping
   * the buttonLogin and tvHint arguments would still compile.
   */
  protected ItemEmbeddedLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonLogin, ImageView ivLogo, TextView tvHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLogin = buttonLogin;
    this.ivLogo = ivLogo;
    this.tvHint = tvHint;
  }

  public abstract void setViewModel(@Nullable NotificationActivityViewModel viewModel);

  @Nullable
  public NotificationActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemEmbeddedLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEmbeddedLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemEmbeddedLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_embedded_login, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEmbeddedLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEmbeddedLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemEmbeddedLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_embedded_login, null, false, component);
  }

  @NonNull
  public static ItemEmbeddedLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEmbeddedLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemEmbeddedLoginBinding)bind(component, view, R.layout.item_embedded_login);
  }
}
