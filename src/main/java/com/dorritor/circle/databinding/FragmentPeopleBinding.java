/*
 * Exposes eleven views of the fragment_people layout as typed fields: an edit text, two image
 * views, two linear layouts, two relative layouts, a toolbar, a text view, a recycler view and a
 * plain view. Every inflate and bind method passes that layout id to ViewDataBinding, which
 * creates the concrete subclass that passes the views in. The layout declares no variables, so
 * callers show, hide or fill these views themselves through the public fields.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.circle.R;
import com.dorritor.circle.ui.base.widget.CustomEditText;

/**
 * Abstract, so instances come only from the static factories; every field is final and is set once
 * in the constructor.
 */
public abstract class FragmentPeopleBinding extends ViewDataBinding {
  @NonNull
  public final CustomEditText edtSearch;

  @NonNull
  public final ImageView followFragmentEmptyFollowers;

  @NonNull
  public final ImageView followFragmentImageSearch;

  @NonNull
  public final LinearLayout llFollowers;

  @NonNull
  public final LinearLayout llParent;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View maskView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final RelativeLayout rlEmptyFollowers;

  /**
   * This is the AppCompat Toolbar class, not the framework one, so code that assigns it needs the
   * AppCompat type.
   */
  @NonNull
  public final Toolbar rlToolBar;

  @NonNull
  public final TextView tvFollowerListTitle;

  /**
   * Each view parameter is stored in the field with the same name. Because several parameters
   * share a type, a subclass that swaps two of them compiles but binds the wrong views.
   */
  protected FragmentPeopleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomEditText edtSearch, ImageView followFragmentEmptyFollowers,
      ImageView followFragmentImageSearch, LinearLayout llFollowers, LinearLayout llParent,
      View maskView, RecyclerView recyclerView, RelativeLayout rlDelete,
      RelativeLayout rlEmptyFollowers, Toolbar rlToolBar, TextView tvFollowerListTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtSearch = edtSearch;
    this.followFragmentEmptyFollowers = followFragmentEmptyFollowers;
    this.followFragmentImageSearch = followFragmentImageSearch;
    this.llFollowers = llFollowers;
    this.llParent = llParent;
    this.maskView = maskView;
    this.recyclerView = recyclerView;
    this.rlDelete = rlDelete;
    this.rlEmptyFollowers = rlEmptyFollowers;
    this.rlToolBar = rlToolBar;
    this.tvFollowerListTitle = tvFollowerListTitle;
  }

  /**
   * Uses the default component. When root is non-null and attachToRoot is true, the inflated view
   * is added to root.
   */
  @NonNull
  public static FragmentPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_people, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_people through ViewDataBinding and returns the result already typed.
    return ViewDataBinding.<FragmentPeopleBinding>inflateInternal(inflater, R.layout.fragment_people, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view is detached and gets no parent layout parameters.
   */
  @NonNull
  public static FragmentPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_people, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPeopleBinding>inflateInternal(inflater, R.layout.fragment_people, null, false, component);
  }

  /**
   * Wraps an already inflated fragment_people view instead of creating a new one.
   */
  public static FragmentPeopleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentPeopleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base ViewDataBinding result to this layout's type.
    return (FragmentPeopleBinding)bind(component, view, R.layout.fragment_people);
  }
}
