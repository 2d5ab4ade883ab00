/*
 * Gives typed access to the six views of the include_process_error_layout layout. These are an
 * action Button, description and title TextViews, an error image button, a ConstraintLayout Group
 * and a Toolbar. Instances come from the static inflate overloads, which route through
 * ViewDataBinding.inflateInternal, or from bind, which wraps existing views through
 * ViewDataBinding.bind. The shorter forms add DataBindingUtil's default component.
 * IncludeProcessErrorLayoutBindingImpl extends this class and fills the fields.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

public abstract class IncludeProcessErrorLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final AppCompatImageButton errorIcon;

  /**
   * A ConstraintLayout Group; the subclass fills it from slot 0, which belongs to the first root
   * view.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Order matters: the subclass passes bindings 5, 4, 2, 0, 3 and 1, in this parameter order.
   */
  protected IncludeProcessErrorLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button actionButton, TextView description,
      AppCompatImageButton errorIcon, Group group, TextView title, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.description = description;
    this.errorIcon = errorIcon;
    this.group = group;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * Inflates with the default component; with attachToRoot true, the views are added to root.
   */
  @NonNull
  public static IncludeProcessErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeProcessErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeProcessErrorLayoutBinding>inflateInternal(inflater, R.layout.include_process_error_layout, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent.
   */
  @NonNull
  public static IncludeProcessErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeProcessErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeProcessErrorLayoutBinding>inflateInternal(inflater, R.layout.include_process_error_layout, null, false, component);
  }

  /**
   * Wraps views already inflated from include_process_error_layout and casts the base result to
   * this type.
   */
  public static IncludeProcessErrorLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeProcessErrorLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (IncludeProcessErrorLayoutBinding)bind(component, view, R.layout.include_process_error_layout);
  }
}
