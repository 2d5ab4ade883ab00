/*
 * Gives typed access to the fragment_delete_account_complete layout. The confirm button and two
 * text views are final fields, filled once by a subclass constructor. The view model sits in a
 * bindable field that only the subclass setter writes. Every static inflate and bind overload ends
 * in ViewDataBinding.inflateInternal or bind with this layout's id, and the overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.dorritor.circle.R;
import com.dorritor.circle.architecture.ui.setting.delete.complete.DeleteCompleteViewModel;

public abstract class FragmentDeleteAccountCompleteBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btConfirm;

  @NonNull
  public final AppCompatTextView tvConfirmMsg;

  @NonNull
  public final AppCompatTextView tvConfirmTitle;

  /**
   * Null until setViewModel is called; getViewModel returns the field as it is, with no default.
   */
  @Bindable
  protected DeleteCompleteViewModel mViewModel;

  /**
   * The subclass passes views already found in the inflated layout; the two text views share a
   * type, so swapped arguments would compile but point each field at the other view.
   */
  protected FragmentDeleteAccountCompleteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btConfirm, AppCompatTextView tvConfirmMsg,
      AppCompatTextView tvConfirmTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btConfirm = btConfirm;
    this.tvConfirmMsg = tvConfirmMsg;
    this.tvConfirmTitle = tvConfirmTitle;
  }

  /**
   * The implementing class stores the model, notifies observers of the change and requests a
   * rebind.
   */
  public abstract void setViewModel(@Nullable DeleteCompleteViewModel viewModel);

  @Nullable
  public DeleteCompleteViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDeleteAccountCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeleteAccountCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeleteAccountCompleteBinding>inflateInternal(inflater, R.layout.fragment_delete_account_complete, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeleteAccountCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeleteAccountCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back unattached and gets no layout
    // params from a container, so the caller must add it somewhere.
    return ViewDataBinding.<FragmentDeleteAccountCompleteBinding>inflateInternal(inflater, R.layout.fragment_delete_account_complete, null, false, component);
  }

  @NonNull
  public static FragmentDeleteAccountCompleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeleteAccountCompleteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding the base class returns for this view and layout id to this type.
    return (FragmentDeleteAccountCompleteBinding)bind(component, view, R.layout.fragment_delete_account_complete);
  }
}
