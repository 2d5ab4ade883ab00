/*
 * Gives typed access to the single RecyclerView of the fragment_post_select_item_my_closet layout.
 * Static factories either inflate that layout or bind a view already inflated from it. Overloads
 * without a component argument pass DataBindingUtil's default component to the deprecated ones,
 * which call ViewDataBinding with this layout id. No bound variable is declared, so the binding
 * serves only to reach recyclerView.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.circle.R;

public abstract class FragmentPostSelectItemMyClosetBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected FragmentPostSelectItemMyClosetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned once after the base constructor runs; the field is final, so it stays the same for
    // the life of this binding.
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentPostSelectItemMyClosetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and the caller must attach it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostSelectItemMyClosetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentPostSelectItemMyClosetBinding>inflateInternal(inflater, R.layout.fragment_post_select_item_my_closet, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentPostSelectItemMyClosetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only lends layout parameters to the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostSelectItemMyClosetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentPostSelectItemMyClosetBinding>inflateInternal(inflater, R.layout.fragment_post_select_item_my_closet, root, attachToRoot, bindingComponent);
  }

  public static FragmentPostSelectItemMyClosetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPostSelectItemMyClosetBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on view having been inflated from fragment_post_select_item_my_closet.
    return (FragmentPostSelectItemMyClosetBinding)bind(bindingComponent, view, R.layout.fragment_post_select_item_my_closet);
  }
}
