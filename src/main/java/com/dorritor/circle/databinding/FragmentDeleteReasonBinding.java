/*
 * Gives typed access to the fragment_delete_reason layout. Its back button, done text, progress
 * bar, list, title and toolbar are final fields, assigned once in the constructor. No bindable
 * variables are declared, so the class only provides view access. All inflate and bind overloads
 * go to ViewDataBinding.inflateInternal or bind with this layout's id, and the short forms use
 * DataBindingUtil.getDefaultComponent().
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.circle.R;

public abstract class FragmentDeleteReasonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView done;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * Views arrive in this parameter order; done and title are both TextView, so swapping them would
   * compile yet bind each field to the other view.
   */
  protected FragmentDeleteReasonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, TextView done, ProgressBar progressBar, RecyclerView recycleView,
      TextView title, ConstraintLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.done = done;
    this.progressBar = progressBar;
    this.recycleView = recycleView;
    this.title = title;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentDeleteReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater rules: when true the new view is added to root, and when
    // false root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeleteReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeleteReasonBinding>inflateInternal(inflater, R.layout.fragment_delete_reason, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeleteReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeleteReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the root unattached and without parent layout params.
    return ViewDataBinding.<FragmentDeleteReasonBinding>inflateInternal(inflater, R.layout.fragment_delete_reason, null, false, component);
  }

  @NonNull
  public static FragmentDeleteReasonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeleteReasonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is whatever binding the base class produces for the view and this layout id, cast
    // to this class.
    return (FragmentDeleteReasonBinding)bind(component, view, R.layout.fragment_delete_reason);
  }
}
