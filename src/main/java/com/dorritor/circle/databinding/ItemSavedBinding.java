/*
 * Holds the views of a saved-item row: a suggestion image, text views for the brand, price and
 * product name, and a dash line typed as a plain View. Instances come from inflating the
 * item_saved layout or from binding a view that already exists. The overloads without a component
 * argument fill in DataBindingUtil's default component and delegate to the overload that takes
 * one.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

public abstract class ItemSavedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSavedItemSuggestion;

  @NonNull
  public final TextView tvSavedItemBranchName;

  @NonNull
  public final TextView tvSavedItemPrice;

  @NonNull
  public final TextView tvSavedItemProductName;

  /**
   * Typed as View, so only generic view operations are available through this field.
   */
  @NonNull
  public final View viewSavedItemDashLine;

  /**
   * The concrete subclass finds each view and passes it in; this constructor only keeps the
   * references.
   */
  protected ItemSavedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSavedItemSuggestion, TextView tvSavedItemBranchName, TextView tvSavedItemPrice,
      TextView tvSavedItemProductName, View viewSavedItemDashLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSavedItemSuggestion = ivSavedItemSuggestion;
    this.tvSavedItemBranchName = tvSavedItemBranchName;
    this.tvSavedItemPrice = tvSavedItemPrice;
    this.tvSavedItemProductName = tvSavedItemProductName;
    this.viewSavedItemDashLine = viewSavedItemDashLine;
  }

  @NonNull
  public static ItemSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. The parent and the attach flag are passed through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSavedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSavedBinding>inflateInternal(inflater, R.layout.item_saved, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSavedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the row itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the row gets no parent layout parameters at inflation time.
    return ViewDataBinding.<ItemSavedBinding>inflateInternal(inflater, R.layout.item_saved, null, false, component);
  }

  public static ItemSavedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSavedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning a binding that was created for the item_saved
    // layout id.
    return (ItemSavedBinding)bind(component, view, R.layout.item_saved);
  }
}
