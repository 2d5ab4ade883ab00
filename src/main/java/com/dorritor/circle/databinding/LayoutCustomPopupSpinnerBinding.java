/*
 * Typed holder for the popup spinner layout. It exposes its RecyclerView for direct use, and its
 * static inflate and bind overloads create or wrap layout_custom_popup_spinner and cast the result
 * to this type. It declares no bindable variables.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.circle.R;

public abstract class LayoutCustomPopupSpinnerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvCustomPopupSpinnerList;

  /**
   * The subclass passes in the RecyclerView found in the inflated tree. The reference is final for
   * the binding's lifetime.
   */
  protected LayoutCustomPopupSpinnerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvCustomPopupSpinnerList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCustomPopupSpinnerList = rvCustomPopupSpinnerList;
  }

  @NonNull
  public static LayoutCustomPopupSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static LayoutCustomPopupSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The layout id decides which binding class is built, which is what makes this cast valid.
    return (LayoutCustomPopupSpinnerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_custom_popup_spinner, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutCustomPopupSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static LayoutCustomPopupSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflated with no parent and not attached, so the caller must place the root view itself.
    return (LayoutCustomPopupSpinnerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_custom_popup_spinner, null, false, bindingComponent);
  }

  @NonNull
  public static LayoutCustomPopupSpinnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @NonNull
  @Deprecated
  public static LayoutCustomPopupSpinnerBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of an inflated layout_custom_popup_spinner.
    return (LayoutCustomPopupSpinnerBinding)bind(bindingComponent, view, R.layout.layout_custom_popup_spinner);
  }
}
