/*
 * Gives typed access to the three views of the fragment_block_user layout: a toolbar, a
 * RecyclerView and a LinearLayout. A caller gets an instance in one of two ways. It can inflate
 * the layout with one of the static inflate overloads, or it can wrap a view that is already
 * inflated with bind. Every overload passes the same layout id to ViewDataBinding, which builds
 * the concrete binding, and that binding fills the final fields once in the constructor. The
 * layout has no bindable variables, so these view references are all the class holds.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.circle.R;

public abstract class FragmentBlockUserBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView blockUserList;

  @NonNull
  public final LinearLayout llBlockUserEmptydataTip;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Each field is assigned exactly once here. _localFieldCount goes unchanged to ViewDataBinding,
   * which sizes its observable-field tracking from it.
   */
  protected FragmentBlockUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView blockUserList, LinearLayout llBlockUserEmptydataTip, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockUserList = blockUserList;
    this.llBlockUserEmptydataTip = llBlockUserEmptydataTip;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentBlockUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns whatever component was registered
    // application-wide, or null if none was.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBlockUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the returned root view is not
    // yet in the hierarchy.
    return ViewDataBinding.<FragmentBlockUserBinding>inflateInternal(inflater, R.layout.fragment_block_user, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBlockUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBlockUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root gets no layout params from a container and the
    // caller must add it itself.
    return ViewDataBinding.<FragmentBlockUserBinding>inflateInternal(inflater, R.layout.fragment_block_user, null, false, component);
  }

  public static FragmentBlockUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBlockUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from fragment_block_user, because the library picks the
    // binding class by this layout id.
    return (FragmentBlockUserBinding)bind(component, view, R.layout.fragment_block_user);
  }
}
