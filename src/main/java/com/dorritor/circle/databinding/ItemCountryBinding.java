/*
 * Gives typed access to the three views of the item_country layout (a container, a name text and a
 * selection icon) and offers static factories that either inflate that layout or bind an existing
 * view from it. Each inflate overload without a component argument passes DataBindingUtil's
 * default component to the overload that takes one, which then calls inflateInternal with the
 * layout id.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

public abstract class ItemCountryBinding extends app.databinding.AbstractItemBinding {
  @NonNull
  public final ConstraintLayout countryContainer;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final ImageView selectedIcon;

  protected ItemCountryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout countryContainer, TextView countryName, ImageView selectedIcon) {
    // The same three views are handed to the AbstractItemBinding constructor and are also kept in
    // the final fields here.
    super(_bindingComponent, _root, _localFieldCount, countryContainer, countryName, selectedIcon);
    this.countryContainer = countryContainer;
    this.countryName = countryName;
    this.selectedIcon = selectedIcon;
  }

  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; otherwise root, if given,
    // only supplies layout parameters.
    return ViewDataBinding.<ItemCountryBinding>inflateInternal(inflater, R.layout.item_country, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view is not attached anywhere and the caller must add
    // it.
    return ViewDataBinding.<ItemCountryBinding>inflateInternal(inflater, R.layout.item_country, null, false, component);
  }

  public static ItemCountryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCountryBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the already inflated view to this layout id and casts the result to this type.
    return (ItemCountryBinding)bind(component, view, R.layout.item_country);
  }
}
