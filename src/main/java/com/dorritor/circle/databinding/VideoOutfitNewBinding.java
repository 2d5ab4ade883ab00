/*
 * Declares the binding for the video_outfit_new layout, whose single exposed view is a
 * VideoCardComponent, and offers static ways to inflate the layout or to attach to a view that is
 * already inflated. The shorter overloads forward to the variants that take a component, supplying
 * DataBindingUtil's default.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.ui.video.VideoCardComponent;

public abstract class VideoOutfitNewBinding extends ViewDataBinding {
  @NonNull
  public final VideoCardComponent outfitCardComponent;

  /**
   * _localFieldCount is handed to ViewDataBinding unchanged; the implementation passes 0 because
   * it observes nothing.
   */
  protected VideoOutfitNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VideoCardComponent outfitCardComponent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.outfitCardComponent = outfitCardComponent;
  }

  @NonNull
  public static VideoOutfitNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoOutfitNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.video_outfit_new and returns the binding that the library
    // creates for that layout.
    return ViewDataBinding.<VideoOutfitNewBinding>inflateInternal(inflater, R.layout.video_outfit_new, root, attachToRoot, component);
  }

  @NonNull
  public static VideoOutfitNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoOutfitNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot is false, so the view is inflated with no parent and no layout
    // params taken from one.
    return ViewDataBinding.<VideoOutfitNewBinding>inflateInternal(inflater, R.layout.video_outfit_new, null, false, component);
  }

  public static VideoOutfitNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoOutfitNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to come from video_outfit_new.
    return (VideoOutfitNewBinding)bind(component, view, R.layout.video_outfit_new);
  }
}
