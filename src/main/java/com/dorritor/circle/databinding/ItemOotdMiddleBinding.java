/*
 * Declares the typed handle for the item_ootd_middle layout. It holds four public view references
 * and a MiddleData value that a subclass writes into the text views through setData. The static
 * inflate and bind methods create or attach instances from the layout resource, with narrower
 * overloads supplying DataBindingUtil's default component. getData returns only the stored field.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.ui.ootd.base.model.MiddleData;

public abstract class ItemOotdMiddleBinding extends ViewDataBinding {
  @NonNull
  public final TextView ootdMiddleDes;

  @NonNull
  public final TextView ootdMiddleTitle;

  @NonNull
  public final TextView ootdMiddleTitle1;

  @NonNull
  public final View viewBrand;

  /**
   * Holds the last value passed to setData and is null until a subclass assigns it.
   */
  @Bindable
  protected MiddleData mData;

  /**
   * Views arrive positionally and three of them share TextView, so a reordering in the subclass
   * would compile yet put text in the wrong view.
   */
  protected ItemOotdMiddleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ootdMiddleDes, TextView ootdMiddleTitle, TextView ootdMiddleTitle1,
      View viewBrand) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ootdMiddleDes = ootdMiddleDes;
    this.ootdMiddleTitle = ootdMiddleTitle;
    this.ootdMiddleTitle1 = ootdMiddleTitle1;
    this.viewBrand = viewBrand;
  }

  public abstract void setData(@Nullable MiddleData Data);

  @Nullable
  public MiddleData getData() {
    return mData;
  }

  @NonNull
  public static ItemOotdMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOotdMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters for the inflated view.
    return ViewDataBinding.<ItemOotdMiddleBinding>inflateInternal(inflater, R.layout.item_ootd_middle, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOotdMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOotdMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach return a detached root with no parent layout parameters.
    return ViewDataBinding.<ItemOotdMiddleBinding>inflateInternal(inflater, R.layout.item_ootd_middle, null, false, component);
  }

  public static ItemOotdMiddleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOotdMiddleBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view, and the cast assumes it was inflated from item_ootd_middle.
    return (ItemOotdMiddleBinding)bind(component, view, R.layout.item_ootd_middle);
  }
}
