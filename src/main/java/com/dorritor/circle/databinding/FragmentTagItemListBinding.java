/*
 * Declares the binding for fragment_tag_item_list, which exposes a single RecyclerView and no
 * variables. Its static inflate and bind overloads fill in the default component when none is
 * given and pass the layout id to ViewDataBinding, which returns the concrete subclass cast to
 * this type.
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

public abstract class FragmentTagItemListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The subclass supplies the RecyclerView it found in the inflated tree; the reference is final.
   */
  protected FragmentTagItemListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * With attachToRoot true the tree is added to root; otherwise root only supplies the parent
   * context.
   */
  @NonNull
  public static FragmentTagItemListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentTagItemListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects both the XML to inflate and the binding class to construct.
    return ViewDataBinding.<FragmentTagItemListBinding>inflateInternal(inflater, R.layout.fragment_tag_item_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTagItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentTagItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and returns the tree unattached.
    return ViewDataBinding.<FragmentTagItemListBinding>inflateInternal(inflater, R.layout.fragment_tag_item_list, null, false, component);
  }

  public static FragmentTagItemListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentTagItemListBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_tag_item_list layout for the cast to hold.
    return (FragmentTagItemListBinding)bind(component, view, R.layout.fragment_tag_item_list);
  }
}
