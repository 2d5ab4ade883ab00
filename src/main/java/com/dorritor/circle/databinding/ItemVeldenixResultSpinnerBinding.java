package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

/**
 * Binding for the item_veldenix_result_spinner layout holding one text view; it has no
 * variables, so callers set the text directly.
 */
public abstract class ItemVeldenixResultSpinnerBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  protected ItemVeldenixResultSpinnerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView content) {
    // Local field count is passed on for the base class listener table.
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }

  @NonNull
  public static ItemVeldenixResultSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_veldenix_result_spinner, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemVeldenixResultSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties inflation to this binding type; changing it breaks the cast for callers.
    return ViewDataBinding.<ItemVeldenixResultSpinnerBinding>inflateInternal(inflater, R.layout.item_veldenix_result_spinner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVeldenixResultSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated detached, with no parent layout params applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_veldenix_result_spinner, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemVeldenixResultSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the caller must add the view itself.
    return ViewDataBinding.<ItemVeldenixResultSpinnerBinding>inflateInternal(inflater, R.layout.item_veldenix_result_spinner, null, false, component);
  }

  /**
   * The view must be the root of item_veldenix_result_spinner.
   */
  public static ItemVeldenixResultSpinnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemVeldenixResultSpinnerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views from this layout.
    return (ItemVeldenixResultSpinnerBinding)bind(component, view, R.layout.item_veldenix_result_spinner);
  }
}
