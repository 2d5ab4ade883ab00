/*
 * Wraps the item_outfit_card layout, whose only bound view is an OutfitCardComponent exposed as
 * outfitCardComponent. The static inflate overloads create the layout through ViewDataBinding, and
 * bind wraps a view that already exists. No bindable variables are declared, so callers work with
 * the component directly.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardComponent;

public abstract class ItemOutfitCardBinding extends ViewDataBinding {
  @NonNull
  public final OutfitCardComponent outfitCardComponent;

  /**
   * Stores the component that the subclass found at the layout's root.
   */
  protected ItemOutfitCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OutfitCardComponent outfitCardComponent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.outfitCardComponent = outfitCardComponent;
  }

  /**
   * Uses the default component. root gives layout params, and attachToRoot decides whether the
   * view is added to root.
   */
  @NonNull
  public static ItemOutfitCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOutfitCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOutfitCardBinding>inflateInternal(inflater, R.layout.item_outfit_card, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent layout params.
   */
  @NonNull
  public static ItemOutfitCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOutfitCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOutfitCardBinding>inflateInternal(inflater, R.layout.item_outfit_card, null, false, component);
  }

  /**
   * Wraps an already inflated item_outfit_card view.
   */
  public static ItemOutfitCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOutfitCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which layout the view belongs to before the cast to this
    // type.
    return (ItemOutfitCardBinding)bind(component, view, R.layout.item_outfit_card);
  }
}
