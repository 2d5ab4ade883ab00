/*
 * Declares the typed view references and one bindable Boolean for the fragment_change_location
 * layout. The views are a search field, a result list, a loading overlay, a toolbar and plain
 * decorative views. The focus flag is stored here but its setter is abstract, so the subclass
 * decides how a change marks bindings dirty and schedules a rebind. The getter only returns the
 * stored value. Instances come from the inflate overloads or from bind on an existing root, and
 * all of them resolve by this layout id.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.circle.R;

public abstract class FragmentChangeLocationBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundView;

  @NonNull
  public final Toolbar changeLocationToolbar;

  @NonNull
  public final ConstraintLayout clChangeLocationParent;

  @NonNull
  public final ImageView dividerLine;

  @NonNull
  public final EditText etEditLocationSearch;

  @NonNull
  public final ConstraintLayout loading;

  @NonNull
  public final RecyclerView rvLocationSearchResult;

  @NonNull
  public final ImageView tvLocationCancel;

  @Bindable
  protected Boolean mEditLocationSearchHasFocus;

  /**
   * Stores views passed in by the subclass; the eight view arguments must arrive in the order of
   * the subclass casts, or fields point at the wrong views.
   */
  protected FragmentChangeLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backgroundView, Toolbar changeLocationToolbar, ConstraintLayout clChangeLocationParent,
      ImageView dividerLine, EditText etEditLocationSearch, ConstraintLayout loading,
      RecyclerView rvLocationSearchResult, ImageView tvLocationCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.changeLocationToolbar = changeLocationToolbar;
    this.clChangeLocationParent = clChangeLocationParent;
    this.dividerLine = dividerLine;
    this.etEditLocationSearch = etEditLocationSearch;
    this.loading = loading;
    this.rvLocationSearchResult = rvLocationSearchResult;
    this.tvLocationCancel = tvLocationCancel;
  }

  /**
   * Implementations must write mEditLocationSearchHasFocus and trigger a rebind; this class never
   * writes that field itself.
   */
  public abstract void setEditLocationSearchHasFocus(@Nullable Boolean editLocationSearchHasFocus);

  @Nullable
  public Boolean getEditLocationSearchHasFocus() {
    // Returns the last value given to the setter, or null if none was given.
    return mEditLocationSearchHasFocus;
  }

  @NonNull
  public static FragmentChangeLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChangeLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only to build layout parameters for the new view.
    return ViewDataBinding.<FragmentChangeLocationBinding>inflateInternal(inflater, R.layout.fragment_change_location, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChangeLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChangeLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root has no container layout parameters yet.
    return ViewDataBinding.<FragmentChangeLocationBinding>inflateInternal(inflater, R.layout.fragment_change_location, null, false, component);
  }

  public static FragmentChangeLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangeLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of fragment_change_location; the cast relies on the lookup being
    // keyed by that layout id.
    return (FragmentChangeLocationBinding)bind(component, view, R.layout.fragment_change_location);
  }
}
