/*
 * Gives typed access to the fragment_dicover_item layout, whose only exposed view is a
 * RecyclerView held in a final field. No bindable variables are declared, so callers use it only
 * to inflate and reach the list. Every inflate and bind overload resolves to
 * ViewDataBinding.inflateInternal or bind with this layout's id, and uses the default component
 * when none is given.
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

public abstract class FragmentDicoverItemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * _localFieldCount is passed through unchanged to the base class; this class adds only the
   * RecyclerView reference.
   */
  protected FragmentDicoverItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentDicoverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDicoverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The non-deprecated three-argument overload lands here with the default component, so the
    // layout id appears in one call per inflation path.
    return ViewDataBinding.<FragmentDicoverItemBinding>inflateInternal(inflater, R.layout.fragment_dicover_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDicoverItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDicoverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the returned root is unattached; the caller must add it to a container.
    return ViewDataBinding.<FragmentDicoverItemBinding>inflateInternal(inflater, R.layout.fragment_dicover_item, null, false, component);
  }

  @NonNull
  public static FragmentDicoverItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDicoverItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view belongs to this layout id.
    return (FragmentDicoverItemBinding)bind(component, view, R.layout.fragment_dicover_item);
  }
}
