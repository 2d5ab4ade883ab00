/*
 * Base binding for the explore body layout. It holds the layout's child RecyclerView, the nested
 * binding of an included filter layout and a line view, plus a bindable ViewTags variable. Static
 * inflate and bind overloads use R.layout.item_explore_body, with the default component when none
 * is passed. The concrete subclass supplies setViewTags.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.widget.ViewTags;

public abstract class ItemExploreBodyBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView childRecyclerView;

  @NonNull
  public final LayoutExploreForYouBinding filterLayout;

  @NonNull
  public final View lineView;

  /**
   * Written by the subclass's setViewTags and returned by getViewTags; this class does not read it
   * otherwise.
   */
  @Bindable
  protected ViewTags mViewTags;

  protected ItemExploreBodyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView childRecyclerView, LayoutExploreForYouBinding filterLayout, View lineView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childRecyclerView = childRecyclerView;
    this.filterLayout = filterLayout;
    this.lineView = lineView;
  }

  /**
   * Abstract, so storing the value and any refresh it causes belong to the subclass.
   */
  public abstract void setViewTags(@Nullable ViewTags viewTags);

  @Nullable
  public ViewTags getViewTags() {
    return mViewTags;
  }

  @NonNull
  public static ItemExploreBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExploreBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<ItemExploreBodyBinding>inflateInternal(inflater, R.layout.item_explore_body, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExploreBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExploreBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned view.
    return ViewDataBinding.<ItemExploreBodyBinding>inflateInternal(inflater, R.layout.item_explore_body, null, false, component);
  }

  public static ItemExploreBodyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExploreBodyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_explore_body.
    return (ItemExploreBodyBinding)bind(component, view, R.layout.item_explore_body);
  }
}
