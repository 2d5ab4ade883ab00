/*
 * Declares typed handles to the views of the item_ootd_place_holder_item layout: a
 * ShimmerFrameLayout container, a CardView, four Guidelines, a title placeholder and twenty
 * weatherPlaceHolder views. Callers get an instance from the static inflate overloads, which
 * create the views from that layout, or from bind, which wraps a view that already exists. Both
 * paths go through ViewDataBinding, and a subclass constructor hands the located views to this
 * class's constructor. The type declares no bindable variables, so once built it only exposes the
 * views.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dorritor.circle.R;

public abstract class ItemOotdPlaceHolderItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final Guideline guideLine1;

  @NonNull
  public final Guideline guideLine2;

  @NonNull
  public final Guideline guideLine3;

  @NonNull
  public final Guideline guideLine4;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final View titlePlaceHolder;

  @NonNull
  public final View weatherPlaceHolder;

  @NonNull
  public final View weatherPlaceHolder1;

  @NonNull
  public final View weatherPlaceHolder10;

  @NonNull
  public final View weatherPlaceHolder11;

  @NonNull
  public final View weatherPlaceHolder12;

  @NonNull
  public final View weatherPlaceHolder13;

  @NonNull
  public final View weatherPlaceHolder14;

  @NonNull
  public final View weatherPlaceHolder15;

  @NonNull
  public final View weatherPlaceHolder16;

  @NonNull
  public final View weatherPlaceHolder17;

  @NonNull
  public final View weatherPlaceHolder18;

  @NonNull
  public final View weatherPlaceHolder19;

  @NonNull
  public final View weatherPlaceHolder2;

  @NonNull
  public final View weatherPlaceHolder3;

  @NonNull
  public final View weatherPlaceHolder4;

  @NonNull
  public final View weatherPlaceHolder5;

  @NonNull
  public final View weatherPlaceHolder6;

  @NonNull
  public final View weatherPlaceHolder7;

  @NonNull
  public final View weatherPlaceHolder8;

  @NonNull
  public final View weatherPlaceHolder9;

  /**
   * Stores each view the subclass located. _localFieldCount goes straight to ViewDataBinding; the
   * subclass passes 0 because this layout observes no fields.
   */
  protected ItemOotdPlaceHolderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, Guideline guideLine1, Guideline guideLine2, Guideline guideLine3,
      Guideline guideLine4, ShimmerFrameLayout shimmerViewContainer, View titlePlaceHolder,
      View weatherPlaceHolder, View weatherPlaceHolder1, View weatherPlaceHolder10,
      View weatherPlaceHolder11, View weatherPlaceHolder12, View weatherPlaceHolder13,
      View weatherPlaceHolder14, View weatherPlaceHolder15, View weatherPlaceHolder16,
      View weatherPlaceHolder17, View weatherPlaceHolder18, View weatherPlaceHolder19,
      View weatherPlaceHolder2, View weatherPlaceHolder3, View weatherPlaceHolder4,
      View weatherPlaceHolder5, View weatherPlaceHolder6, View weatherPlaceHolder7,
      View weatherPlaceHolder8, View weatherPlaceHolder9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.guideLine1 = guideLine1;
    this.guideLine2 = guideLine2;
    this.guideLine3 = guideLine3;
    this.guideLine4 = guideLine4;
    this.shimmerViewContainer = shimmerViewContainer;
    this.titlePlaceHolder = titlePlaceHolder;
    this.weatherPlaceHolder = weatherPlaceHolder;
    this.weatherPlaceHolder1 = weatherPlaceHolder1;
    this.weatherPlaceHolder10 = weatherPlaceHolder10;
    this.weatherPlaceHolder11 = weatherPlaceHolder11;
    this.weatherPlaceHolder12 = weatherPlaceHolder12;
    this.weatherPlaceHolder13 = weatherPlaceHolder13;
    this.weatherPlaceHolder14 = weatherPlaceHolder14;
    this.weatherPlaceHolder15 = weatherPlaceHolder15;
    this.weatherPlaceHolder16 = weatherPlaceHolder16;
    this.weatherPlaceHolder17 = weatherPlaceHolder17;
    this.weatherPlaceHolder18 = weatherPlaceHolder18;
    this.weatherPlaceHolder19 = weatherPlaceHolder19;
    this.weatherPlaceHolder2 = weatherPlaceHolder2;
    this.weatherPlaceHolder3 = weatherPlaceHolder3;
    this.weatherPlaceHolder4 = weatherPlaceHolder4;
    this.weatherPlaceHolder5 = weatherPlaceHolder5;
    this.weatherPlaceHolder6 = weatherPlaceHolder6;
    this.weatherPlaceHolder7 = weatherPlaceHolder7;
    this.weatherPlaceHolder8 = weatherPlaceHolder8;
    this.weatherPlaceHolder9 = weatherPlaceHolder9;
  }

  /**
   * Uses the app-wide default DataBindingComponent. As with LayoutInflater.inflate, root supplies
   * layout params, and attachToRoot decides whether the new view is added to root.
   */
  @NonNull
  public static ItemOotdPlaceHolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component. inflateInternal inflates R.layout.item_ootd_place_holder_item and
   * returns the binding for its root, typed through the type argument.
   */
  @NonNull
  @Deprecated
  public static ItemOotdPlaceHolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOotdPlaceHolderItemBinding>inflateInternal(inflater, R.layout.item_ootd_place_holder_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout params from a container and is not
   * attached to anything.
   */
  @NonNull
  public static ItemOotdPlaceHolderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOotdPlaceHolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because root is null and attachToRoot is false, the caller must add the returned binding's
    // root view to a hierarchy itself.
    return ViewDataBinding.<ItemOotdPlaceHolderItemBinding>inflateInternal(inflater, R.layout.item_ootd_place_holder_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one, again with the
   * default component.
   */
  public static ItemOotdPlaceHolderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOotdPlaceHolderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which layout the view came from; the result is cast back
    // to this type.
    return (ItemOotdPlaceHolderItemBinding)bind(component, view, R.layout.item_ootd_place_holder_item);
  }
}
