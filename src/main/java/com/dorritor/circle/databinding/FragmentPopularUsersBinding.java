/*
 * Exposes the views of fragment_popular_users, together with two bindable variables, callback and
 * filterVisible. Three of those views are included layouts, and each appears as its own binding
 * object. The static inflate and bind methods all pass that layout id to ViewDataBinding, which
 * creates the concrete subclass. That subclass fills the final fields and implements both setters.
 * The getters read back the protected fields, which hold null until the matching setter runs.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.data.entities.EmptyErrorCallback;
import com.dorritor.circle.architecture.data.entities.FilterVisible;

public abstract class FragmentPopularUsersBinding extends ViewDataBinding {
  /**
   * Included layouts are held as bindings, so their inner views are reached through filter,
   * includePopularHashTag and noMatches, not through fields of this class.
   */
  @NonNull
  public final LayoutExploreFilterBinding filter;

  @NonNull
  public final LayoutCommonEmptyErrorBinding includePopularHashTag;

  @NonNull
  public final View lineView;

  @NonNull
  public final ItemPopularUserNotMatchBinding noMatches;

  @NonNull
  public final FrameLayout popularUserErrorEmpty;

  @NonNull
  public final RecyclerView popularUsers;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Written by the subclass in setCallback and read back by getCallback; null until the first set.
   */
  @Bindable
  protected EmptyErrorCallback mCallback;

  /**
   * Written by the subclass in setFilterVisible and read back by getFilterVisible; null until the
   * first set.
   */
  @Bindable
  protected FilterVisible mFilterVisible;

  /**
   * The three included bindings and four plain views are stored in parameter order; the subclass
   * supplies each one from its mapped slot.
   */
  protected FragmentPopularUsersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutExploreFilterBinding filter, LayoutCommonEmptyErrorBinding includePopularHashTag,
      View lineView, ItemPopularUserNotMatchBinding noMatches, FrameLayout popularUserErrorEmpty,
      RecyclerView popularUsers, Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filter = filter;
    this.includePopularHashTag = includePopularHashTag;
    this.lineView = lineView;
    this.noMatches = noMatches;
    this.popularUserErrorEmpty = popularUserErrorEmpty;
    this.popularUsers = popularUsers;
    this.toolBar = toolBar;
  }

  /**
   * The concrete subclass stores the value in mCallback and handles whatever rebind the layout's
   * expressions need.
   */
  public abstract void setCallback(@Nullable EmptyErrorCallback callback);

  @Nullable
  public EmptyErrorCallback getCallback() {
    return mCallback;
  }

  /**
   * The concrete subclass stores the value in mFilterVisible; the getter below only returns that
   * field.
   */
  public abstract void setFilterVisible(@Nullable FilterVisible filterVisible);

  @Nullable
  public FilterVisible getFilterVisible() {
    return mFilterVisible;
  }

  @NonNull
  public static FragmentPopularUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. When root is non-null and attachToRoot is true, the inflated
    // view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_popular_users, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPopularUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPopularUsersBinding>inflateInternal(inflater, R.layout.fragment_popular_users, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPopularUsersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add getRoot() to a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_popular_users, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPopularUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPopularUsersBinding>inflateInternal(inflater, R.layout.fragment_popular_users, null, false, component);
  }

  public static FragmentPopularUsersBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated from fragment_popular_users, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentPopularUsersBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base ViewDataBinding result to this layout's type.
    return (FragmentPopularUsersBinding)bind(component, view, R.layout.fragment_popular_users);
  }
}
