/*
 * Gives typed access to the views of the color picker bottom dialog layout. These are a color
 * list, a container, a title row, preview views, two guidelines and a tutorial text, plus
 * resultLayout, which is an included layout's binding object rather than a View. No data variables
 * are declared. Instances come from the inflate overloads, which create the tree for this layout
 * id, or from bind on an existing root.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.circle.R;

public abstract class FragmentColorPickerBottomDialogBinding extends ViewDataBinding {
  @NonNull
  public final View colorInnerRingView;

  @NonNull
  public final ConstraintLayout colorPickerContainer;

  @NonNull
  public final LinearLayout colorPickerTitle;

  @NonNull
  public final RecyclerView colorRecycler;

  @NonNull
  public final View defaultColorPaletteView;

  /**
   * Guidelines are invisible ConstraintLayout anchors, so these fields serve positioning rather
   * than display.
   */
  @NonNull
  public final Guideline leftGuideLine;

  /**
   * Unlike every other field this holds a binding object, not a View, so callers reach the
   * included layout's views through it.
   */
  @NonNull
  public final app.databinding.AnimatedButtonBinding resultLayout;

  @NonNull
  public final Guideline rightGuideLine;

  @NonNull
  public final TextView tutorial;

  /**
   * Stores the views and the nested binding supplied by the subclass. The nine arguments after
   * _localFieldCount must stay in this order to land in the right fields.
   */
  protected FragmentColorPickerBottomDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View colorInnerRingView, ConstraintLayout colorPickerContainer,
      LinearLayout colorPickerTitle, RecyclerView colorRecycler, View defaultColorPaletteView,
      Guideline leftGuideLine, app.databinding.AnimatedButtonBinding resultLayout, Guideline rightGuideLine,
      TextView tutorial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorInnerRingView = colorInnerRingView;
    this.colorPickerContainer = colorPickerContainer;
    this.colorPickerTitle = colorPickerTitle;
    this.colorRecycler = colorRecycler;
    this.defaultColorPaletteView = defaultColorPaletteView;
    this.leftGuideLine = leftGuideLine;
    this.resultLayout = resultLayout;
    this.rightGuideLine = rightGuideLine;
    this.tutorial = tutorial;
  }

  @NonNull
  public static FragmentColorPickerBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentColorPickerBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters to the new view.
    return ViewDataBinding.<FragmentColorPickerBottomDialogBinding>inflateInternal(inflater, R.layout.fragment_color_picker_bottom_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentColorPickerBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentColorPickerBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the returned root has no container layout parameters until it is
    // added to one.
    return ViewDataBinding.<FragmentColorPickerBottomDialogBinding>inflateInternal(inflater, R.layout.fragment_color_picker_bottom_dialog, null, false, component);
  }

  public static FragmentColorPickerBottomDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentColorPickerBottomDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of fragment_color_picker_bottom_dialog; the cast relies on the lookup
    // being keyed by that layout id.
    return (FragmentColorPickerBottomDialogBinding)bind(component, view, R.layout.fragment_color_picker_bottom_dialog);
  }
}
