/*
 * Binds the item_match_it_category layout, which exposes a single TextView, categoryName, and has
 * no bindable variables, so callers set its text directly. An instance comes either from one of
 * the inflate overloads, which inflate the layout, or from bind, which wraps a view already
 * inflated from it. Overloads without a component argument pass the library's default binding
 * component and otherwise behave the same.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

public abstract class ItemMatchItCategoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView categoryName;

  /**
   * The label is handed in by the concrete subclass after it finds it in the inflated hierarchy,
   * and it is final once set here.
   */
  protected ItemMatchItCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView categoryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryName = categoryName;
  }

  @NonNull
  public static ItemMatchItCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMatchItCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new hierarchy is not
    // added to it; root may also be null.
    return ViewDataBinding.<ItemMatchItCategoryBinding>inflateInternal(inflater, R.layout.item_match_it_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMatchItCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMatchItCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attachment, so the inflated root has no parent layout parameters
    // until the caller adds it somewhere.
    return ViewDataBinding.<ItemMatchItCategoryBinding>inflateInternal(inflater, R.layout.item_match_it_category, null, false, component);
  }

  public static ItemMatchItCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMatchItCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding refers to views in the given hierarchy, so view should be the root of
    // an item_match_it_category layout.
    return (ItemMatchItCategoryBinding)bind(component, view, R.layout.item_match_it_category);
  }
}
