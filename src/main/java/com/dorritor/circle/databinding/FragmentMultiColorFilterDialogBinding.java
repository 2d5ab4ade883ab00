/*
 * Exposes the views of the fragment_multi_color_filter_dialog layout, including the nested binding
 * of an included results layout, together with inflate and bind entry points for that layout. The
 * inflate overloads differ only in parent, attach flag and component, and each ends in
 * inflateInternal with this layout's id; bind casts the base result to this type.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.dorritor.circle.R;
import com.dorritor.circle.architecture.widget.ColorTipsLayout;

public abstract class FragmentMultiColorFilterDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ColorTipsLayout colorTips;

  @NonNull
  public final RecyclerView colorsRecycler;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ContentLoadingProgressBar contentProgressBar;

  /**
   * Binding of the included results layout rather than a view; the concrete binding registers it
   * as a child so its pending bindings run along with this one.
   */
  @NonNull
  public final LayoutResultsBinding resultLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Stores the resolved views and the child binding as final fields; the concrete binding passes a
   * local field count of 1 for the child.
   */
  protected FragmentMultiColorFilterDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, ColorTipsLayout colorTips,
      RecyclerView colorsRecycler, ConstraintLayout container,
      ContentLoadingProgressBar contentProgressBar, LayoutResultsBinding resultLayout,
      TextView title, Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.colorTips = colorTips;
    this.colorsRecycler = colorsRecycler;
    this.container = container;
    this.contentProgressBar = contentProgressBar;
    this.resultLayout = resultLayout;
    this.title = title;
    this.toolBar = toolBar;
  }

  /**
   * Inflates under root with the default component, attaching only when attachToRoot is true.
   */
  @NonNull
  public static FragmentMultiColorFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMultiColorFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMultiColorFilterDialogBinding>inflateInternal(inflater, R.layout.fragment_multi_color_filter_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static FragmentMultiColorFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMultiColorFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMultiColorFilterDialogBinding>inflateInternal(inflater, R.layout.fragment_multi_color_filter_dialog, null, false, component);
  }

  /**
   * Binds an existing view of this layout with the default component.
   */
  public static FragmentMultiColorFilterDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; the caller's component is passed through to the base bind.
   */
  @Deprecated
  public static FragmentMultiColorFilterDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentMultiColorFilterDialogBinding)bind(component, view, R.layout.fragment_multi_color_filter_dialog);
  }
}
