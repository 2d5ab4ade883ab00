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

/**
 * Binding for the item_user_profile_list_empty layout, exposing its single text view. It declares
 * no variables, so nothing is rebound after inflation.
 */
public abstract class ItemUserProfileListEmptyBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvUserProfileListEmpty;

  protected ItemUserProfileListEmptyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvUserProfileListEmpty) {
    // The local field count is passed through so the base class can size its observable-field
    // listener table.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvUserProfileListEmpty = tvUserProfileListEmpty;
  }

  @NonNull
  public static ItemUserProfileListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes to the four-argument overload using the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_user_profile_list_empty, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemUserProfileListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which concrete binding class inflateInternal builds; it must match the
    // layout this type was generated for.
    return ViewDataBinding.<ItemUserProfileListEmptyBinding>inflateInternal(inflater, R.layout.item_user_profile_list_empty, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUserProfileListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params are not taken from any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_user_profile_list_empty, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemUserProfileListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the caller to attach the returned root view.
    return ViewDataBinding.<ItemUserProfileListEmptyBinding>inflateInternal(inflater, R.layout.item_user_profile_list_empty, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_user_profile_list_empty layout.
   */
  public static ItemUserProfileListEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemUserProfileListEmptyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from this layout; another layout gives a
    // different binding type.
    return (ItemUserProfileListEmptyBinding)bind(component, view, R.layout.item_user_profile_list_empty);
  }
}
