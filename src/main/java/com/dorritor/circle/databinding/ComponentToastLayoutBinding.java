/*
 * Declares the icon, container and text views of the toast layout along with one bindable message
 * string, plus static inflate and bind helpers tied to R.layout.component_toast_layout. setTextMsg
 * is left to a subclass, which stores the value that getTextMsg returns.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

public abstract class ComponentToastLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView text;

  /**
   * Holds the last message given to setTextMsg; null until one is set.
   */
  @Bindable
  protected String mTextMsg;

  /**
   * Stores each view as passed. _localFieldCount is the number of observable child objects the
   * subclass declares.
   */
  protected ComponentToastLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, ConstraintLayout layout, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.layout = layout;
    this.text = text;
  }

  public abstract void setTextMsg(@Nullable String textMsg);

  @Nullable
  public String getTextMsg() {
    return mTextMsg;
  }

  @NonNull
  public static ComponentToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; the deprecated overload below takes it explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ComponentToastLayoutBinding>inflateInternal(inflater, R.layout.component_toast_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ComponentToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the caller is responsible for placing the returned root
    // view.
    return ViewDataBinding.<ComponentToastLayoutBinding>inflateInternal(inflater, R.layout.component_toast_layout, null, false, component);
  }

  public static ComponentToastLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentToastLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ComponentToastLayoutBinding)bind(component, view, R.layout.component_toast_layout);
  }
}
