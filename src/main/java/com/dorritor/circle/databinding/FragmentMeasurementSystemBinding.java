/*
 * Holds the recycler and toolbar of the fragment_measurement_system layout and offers inflate and
 * bind entry points for it; every overload passes this layout's id to the base data binding
 * helpers, with the default component unless the caller supplies one.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.circle.R;

public abstract class FragmentMeasurementSystemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView measurementRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the two views resolved by the concrete binding as final fields, so they keep pointing
   * at the same views.
   */
  protected FragmentMeasurementSystemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView measurementRecyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.measurementRecyclerView = measurementRecyclerView;
    this.toolbar = toolbar;
  }

  /**
   * attachToRoot decides whether the inflated view is added to root; the default component is
   * used.
   */
  @NonNull
  public static FragmentMeasurementSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeasurementSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMeasurementSystemBinding>inflateInternal(inflater, R.layout.fragment_measurement_system, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching.
   */
  @NonNull
  public static FragmentMeasurementSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeasurementSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMeasurementSystemBinding>inflateInternal(inflater, R.layout.fragment_measurement_system, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_measurement_system, using the default component.
   */
  public static FragmentMeasurementSystemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; casts the base bind result to this type.
   */
  @Deprecated
  public static FragmentMeasurementSystemBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMeasurementSystemBinding)bind(component, view, R.layout.fragment_measurement_system);
  }
}
