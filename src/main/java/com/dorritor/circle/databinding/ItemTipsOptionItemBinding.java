/*
 * Abstract binding for the option-item layout, exposing a TextView and a ConstraintLayout and no
 * bindable variables. Views come from R.layout.item_tips_option_item through the inflate overloads
 * or from an existing view through bind. Overloads without a component fill in DataBindingUtil's
 * default and delegate to the deprecated ones.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

public abstract class ItemTipsOptionItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView item;

  @NonNull
  public final ConstraintLayout itemLayout;

  protected ItemTipsOptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView item, ConstraintLayout itemLayout) {
    // Stores the views in the order the subclass constructor passes them, item first and
    // itemLayout second; _localFieldCount goes to ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
    this.itemLayout = itemLayout;
  }

  @NonNull
  public static ItemTipsOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot chooses between adding the view to root and only borrowing its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTipsOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTipsOptionItemBinding>inflateInternal(inflater, R.layout.item_tips_option_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTipsOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTipsOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the returned view is detached.
    return ViewDataBinding.<ItemTipsOptionItemBinding>inflateInternal(inflater, R.layout.item_tips_option_item, null, false, component);
  }

  @NonNull
  public static ItemTipsOptionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTipsOptionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view by the option-item layout id and casts it to this type.
    return (ItemTipsOptionItemBinding)bind(component, view, R.layout.item_tips_option_item);
  }
}
