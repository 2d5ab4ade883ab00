/*
 * Holds typed references to the views of the fragment_edit_location layout: a search field with
 * its result list, empty-state text, toolbar and cancel icon. It also holds two nullable Boolean
 * values, which control the search icon and the empty-state text. The static inflate and bind
 * methods pass the layout id to ViewDataBinding and return the subclass instance. Callers feed the
 * two values through the abstract setters, and the getters return whatever was last stored, null
 * included.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.circle.R;

public abstract class FragmentEditLocationBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundView;

  @NonNull
  public final ConstraintLayout clProfileEditLocationParent;

  @NonNull
  public final ImageView dividerLine;

  @NonNull
  public final EditText etProfileEditLocationSearch;

  @NonNull
  public final RecyclerView rvProfileEditLocationSearchResult;

  @NonNull
  public final Toolbar tbProfileEditLocationToolbar;

  @NonNull
  public final ImageView tvProfileEditLocationCancel;

  @NonNull
  public final TextView tvProfileEditLocationEmpty;

  /**
   * Boxed and nullable; the subclass reads null the same as false when choosing the empty-state
   * text.
   */
  @Bindable
  protected Boolean mHasSearchResult;

  /**
   * Also read as false when null; it decides which drawable sits at the start of the search field.
   */
  @Bindable
  protected Boolean mEditLocationSearchHasFocus;

  /**
   * Stores each resolved view once; the subclass fills clProfileEditLocationParent with the
   * layout's root view.
   */
  protected FragmentEditLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backgroundView, ConstraintLayout clProfileEditLocationParent, ImageView dividerLine,
      EditText etProfileEditLocationSearch, RecyclerView rvProfileEditLocationSearchResult,
      Toolbar tbProfileEditLocationToolbar, ImageView tvProfileEditLocationCancel,
      TextView tvProfileEditLocationEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.clProfileEditLocationParent = clProfileEditLocationParent;
    this.dividerLine = dividerLine;
    this.etProfileEditLocationSearch = etProfileEditLocationSearch;
    this.rvProfileEditLocationSearchResult = rvProfileEditLocationSearchResult;
    this.tbProfileEditLocationToolbar = tbProfileEditLocationToolbar;
    this.tvProfileEditLocationCancel = tvProfileEditLocationCancel;
    this.tvProfileEditLocationEmpty = tvProfileEditLocationEmpty;
  }

  /**
   * Implemented by the subclass, which stores the value and schedules only the empty-text update.
   */
  public abstract void setHasSearchResult(@Nullable Boolean HasSearchResult);

  @Nullable
  public Boolean getHasSearchResult() {
    return mHasSearchResult;
  }

  public abstract void setEditLocationSearchHasFocus(
      @Nullable Boolean EditLocationSearchHasFocus);

  @Nullable
  public Boolean getEditLocationSearchHasFocus() {
    return mEditLocationSearchHasFocus;
  }

  /**
   * Overload that supplies the default binding component; when attachToRoot is true the inflated
   * layout is added to root.
   */
  @NonNull
  public static FragmentEditLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditLocationBinding>inflateInternal(inflater, R.layout.fragment_edit_location, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, leaving the caller to place the root view.
   */
  @NonNull
  public static FragmentEditLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEditLocationBinding>inflateInternal(inflater, R.layout.fragment_edit_location, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_edit_location rather than inflating a new one.
   */
  public static FragmentEditLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the returned binding matches this layout before the cast.
    return (FragmentEditLocationBinding)bind(component, view, R.layout.fragment_edit_location);
  }
}
