/*
 * Gives typed handles to the six views of the recommend-region dialog layout: apply, border,
 * container, filterRegion, line and toolBar. Concrete subclasses pass these views into the
 * constructor once. The static inflate and bind helpers produce an instance for
 * fragment_recommend_region_dialog, using the default binding component unless one is supplied.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.dorritor.circle.R;

public abstract class FragmentRecommendRegionDialogBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton apply;

  @NonNull
  public final View border;

  /**
   * Typed as ConstraintLayout. In the implementation it is the view at slot 0, the root of the
   * layout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView filterRegion;

  @NonNull
  public final View line;

  @NonNull
  public final Toolbar toolBar;

  /**
   * _localFieldCount is handed to the base class as the count of observed fields. The six views
   * are stored as given.
   */
  protected FragmentRecommendRegionDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton apply, View border, ConstraintLayout container,
      RecyclerView filterRegion, View line, Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.apply = apply;
    this.border = border;
    this.container = container;
    this.filterRegion = filterRegion;
    this.line = line;
    this.toolBar = toolBar;
  }

  @NonNull
  public static FragmentRecommendRegionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecommendRegionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through data binding and returns the binding for its
    // root, typed by the type argument.
    return ViewDataBinding.<FragmentRecommendRegionDialogBinding>inflateInternal(inflater, R.layout.fragment_recommend_region_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecommendRegionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecommendRegionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRecommendRegionDialogBinding>inflateInternal(inflater, R.layout.fragment_recommend_region_dialog, null, false, component);
  }

  public static FragmentRecommendRegionDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecommendRegionDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view whose layout is fragment_recommend_region_dialog. The result of the base
    // lookup is cast to this class.
    return (FragmentRecommendRegionDialogBinding)bind(component, view, R.layout.fragment_recommend_region_dialog);
  }
}
