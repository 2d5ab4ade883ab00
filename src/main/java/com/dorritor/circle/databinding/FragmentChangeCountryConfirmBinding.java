/*
 * Binds the fragment_change_country_confirm layout to typed references for its button, check box,
 * texts, progress bar and toolbar, and declares no data variables. Callers get an instance in one
 * of two ways: an inflate overload creates the view tree, or bind wraps a root that was inflated
 * elsewhere. Both paths go through ViewDataBinding, which builds the concrete subclass for this
 * layout id. Every field is final and set once in the constructor, so holders can read the views
 * directly after creation.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

public abstract class FragmentChangeCountryConfirmBinding extends ViewDataBinding {
  @NonNull
  public final TextView button;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final TextView checkboxDes;

  @NonNull
  public final TextView des;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the views located by the subclass. Keep the argument order in step with the subclass
   * call, or views land in the wrong fields. _localFieldCount is passed to ViewDataBinding
   * unchanged.
   */
  protected FragmentChangeCountryConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView button, AppCompatCheckBox checkbox, TextView checkboxDes,
      TextView des, ProgressBar progressBar, TextView title, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.checkbox = checkbox;
    this.checkboxDes = checkboxDes;
    this.des = des;
    this.progressBar = progressBar;
    this.title = title;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentChangeCountryConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered through DataBindingUtil, which is null when none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChangeCountryConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path with a parent ends here. When attachToRoot is true the new view is added
    // to root; when false, root only supplies layout parameters.
    return ViewDataBinding.<FragmentChangeCountryConfirmBinding>inflateInternal(inflater, R.layout.fragment_change_country_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChangeCountryConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChangeCountryConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the root view gets no layout parameters from a container until it is
    // added somewhere.
    return ViewDataBinding.<FragmentChangeCountryConfirmBinding>inflateInternal(inflater, R.layout.fragment_change_country_confirm, null, false, component);
  }

  public static FragmentChangeCountryConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangeCountryConfirmBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of this layout; the cast holds because the lookup is keyed by this
    // layout id.
    return (FragmentChangeCountryConfirmBinding)bind(component, view, R.layout.fragment_change_country_confirm);
  }
}
