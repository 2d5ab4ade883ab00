/*
 * Declares the typed binding for the fragment_video_collections layout: four view references (an
 * included error view, a toolbar, a recycler list and an empty/error frame) plus one bindable
 * EmptyErrorCallback. All its static inflate and bind factories pass that layout resource to
 * ViewDataBinding and cast the result to this type. setCallback is abstract and left to the
 * concrete binding, while getCallback returns the stored field.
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

public abstract class FragmentVideoCollectionsBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so the included error layout is reached through ordinary view calls
   * rather than a nested binding.
   */
  @NonNull
  public final View includeVideoCollectionError;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final RecyclerView videoCollections;

  @NonNull
  public final FrameLayout videoCollectionsErrorEmpty;

  /**
   * Bindable callback variable; getCallback returns whatever was last stored, including null.
   */
  @Bindable
  protected EmptyErrorCallback mCallback;

  /**
   * Views arrive already located in the inflated layout and are only stored here; _localFieldCount
   * goes to ViewDataBinding unchanged.
   */
  protected FragmentVideoCollectionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View includeVideoCollectionError, Toolbar toolBar,
      RecyclerView videoCollections, FrameLayout videoCollectionsErrorEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeVideoCollectionError = includeVideoCollectionError;
    this.toolBar = toolBar;
    this.videoCollections = videoCollections;
    this.videoCollectionsErrorEmpty = videoCollectionsErrorEmpty;
  }

  public abstract void setCallback(@Nullable EmptyErrorCallback callback);

  @Nullable
  public EmptyErrorCallback getCallback() {
    return mCallback;
  }

  /**
   * Default-component inflation; root supplies layout params and becomes the parent only when
   * attachToRoot is true.
   */
  @NonNull
  public static FragmentVideoCollectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoCollectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoCollectionsBinding>inflateInternal(inflater, R.layout.fragment_video_collections, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view has no container layout params until added.
   */
  @NonNull
  public static FragmentVideoCollectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoCollectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoCollectionsBinding>inflateInternal(inflater, R.layout.fragment_video_collections, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_video_collections; the cast assumes the binding
   * made for that resource is of this type.
   */
  public static FragmentVideoCollectionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoCollectionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentVideoCollectionsBinding)bind(component, view, R.layout.fragment_video_collections);
  }
}
