/*
 * Typed holder for the color-filter tips layout. It exposes two semicircle views, a palette view
 * and a ConstraintLayout Group as final fields, and its static factories inflate or bind
 * layout_color_filter_tips through ViewDataBinding and cast the result to this type. It declares
 * no bindable variables, so callers work with the view references directly.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

public abstract class LayoutColorFilterTipsBinding extends ViewDataBinding {
  @NonNull
  public final View bottomSemicircle;

  @NonNull
  public final View defaultColorPaletteView;

  @NonNull
  public final Group semicircleGroup;

  @NonNull
  public final View topSemicircle;

  /**
   * A subclass passes in the views it found in the inflated tree. The fields are final, so these
   * references stay fixed for the binding's lifetime.
   */
  protected LayoutColorFilterTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomSemicircle, View defaultColorPaletteView, Group semicircleGroup,
      View topSemicircle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSemicircle = bottomSemicircle;
    this.defaultColorPaletteView = defaultColorPaletteView;
    this.semicircleGroup = semicircleGroup;
    this.topSemicircle = topSemicircle;
  }

  @NonNull
  public static LayoutColorFilterTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a component argument, the default DataBindingComponent held by DataBindingUtil is
    // used, and that default may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static LayoutColorFilterTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The layout id passed here decides which binding ViewDataBinding builds, so the cast holds
    // only for layout_color_filter_tips.
    return (LayoutColorFilterTipsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_color_filter_tips, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutColorFilterTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static LayoutColorFilterTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false inflates the view detached and without parent layout
    // params. The caller must add it to a parent.
    return (LayoutColorFilterTipsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_color_filter_tips, null, false, bindingComponent);
  }

  @NonNull
  public static LayoutColorFilterTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @NonNull
  @Deprecated
  public static LayoutColorFilterTipsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of an inflated layout_color_filter_tips for the returned binding
    // to have this type.
    return (LayoutColorFilterTipsBinding)bind(bindingComponent, view, R.layout.layout_color_filter_tips);
  }
}
