/*
 * Binds the item_measurement layout and keeps direct references to its container, its name label
 * and its selection icon. It has no bindable variables, so callers set text, state and visibility
 * on those views themselves. An instance comes from the inflate overloads, which inflate the
 * layout, or from bind, which wraps a view already inflated from it. Overloads lacking a component
 * argument forward the default binding component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

public abstract class ItemMeasurementBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout measurementContainer;

  @NonNull
  public final TextView measurementName;

  @NonNull
  public final ImageView selectedIcon;

  /**
   * The three views are supplied by the concrete subclass after it locates them in the inflated
   * hierarchy, and each field is final once assigned here.
   */
  protected ItemMeasurementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout measurementContainer, TextView measurementName, ImageView selectedIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.measurementContainer = measurementContainer;
    this.measurementName = measurementName;
    this.selectedIcon = selectedIcon;
  }

  @NonNull
  public static ItemMeasurementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMeasurementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new hierarchy is added to root at once; when root is null
    // there is nothing to attach to.
    return ViewDataBinding.<ItemMeasurementBinding>inflateInternal(inflater, R.layout.item_measurement, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMeasurementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMeasurementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the inflated root has no parent layout parameters until the caller
    // places it.
    return ViewDataBinding.<ItemMeasurementBinding>inflateInternal(inflater, R.layout.item_measurement, null, false, component);
  }

  public static ItemMeasurementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMeasurementBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding maps onto views found in the given hierarchy, so view should be the root of an
    // item_measurement layout.
    return (ItemMeasurementBinding)bind(component, view, R.layout.item_measurement);
  }
}
