/*
 * Declares the binding for the item_delete_reason layout: an icon, a text and the parent
 * ConstraintLayout, plus two bindable variables, a DeleteReasonViewModel and a Selection. The
 * setters are abstract and left to the concrete subclass, which marks dirty bits and requests
 * rebinds; the getters return the protected fields directly. Static inflate and bind helpers
 * create the binding from the layout id, using DataBindingUtil's default component unless one is
 * given.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.data.entities.Selection;
import com.dorritor.circle.architecture.ui.setting.delete.DeleteReasonViewModel;

public abstract class ItemDeleteReasonBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView deleteReasonIcon;

  @NonNull
  public final AppCompatTextView deleteReasonTv;

  /**
   * In ItemDeleteReasonBindingImpl this is the layout root, and it receives the click listener for
   * the whole row.
   */
  @NonNull
  public final ConstraintLayout parentView;

  /**
   * When the row is tapped, this receives selectReason with the current selection, provided the
   * view model is not null.
   */
  @Bindable
  protected DeleteReasonViewModel mViewModel;

  /**
   * Supplies the reason text and the selected state of the icon.
   */
  @Bindable
  protected Selection mSelection;

  protected ItemDeleteReasonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView deleteReasonIcon, AppCompatTextView deleteReasonTv,
      ConstraintLayout parentView) {
    // The views are kept only in the fields below, not passed to the superclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteReasonIcon = deleteReasonIcon;
    this.deleteReasonTv = deleteReasonTv;
    this.parentView = parentView;
  }

  public abstract void setViewModel(@Nullable DeleteReasonViewModel viewModel);

  @Nullable
  public DeleteReasonViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setSelection(@Nullable Selection selection);

  @Nullable
  public Selection getSelection() {
    return mSelection;
  }

  @NonNull
  public static ItemDeleteReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeleteReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot controls whether the new view is added to root.
    return ViewDataBinding.<ItemDeleteReasonBinding>inflateInternal(inflater, R.layout.item_delete_reason, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeleteReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeleteReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDeleteReasonBinding>inflateInternal(inflater, R.layout.item_delete_reason, null, false, component);
  }

  public static ItemDeleteReasonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeleteReasonBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view inflated from item_delete_reason and casts the result to this type.
    return (ItemDeleteReasonBinding)bind(component, view, R.layout.item_delete_reason);
  }
}
