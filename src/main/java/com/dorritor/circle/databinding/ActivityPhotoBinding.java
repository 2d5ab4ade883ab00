/*
 * Typed binding for the activity_photo layout, whose FrameLayout is exposed as flPhoto. The
 * non-deprecated inflate and bind overloads fetch DataBindingUtil.getDefaultComponent() and
 * forward to the overloads that take a component. Those inflate R.layout.activity_photo through
 * ViewDataBinding.inflateInternal or bind an existing view to it.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

public abstract class ActivityPhotoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flPhoto;

  protected ActivityPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    // flPhoto is final and marked non-null, so a subclass must pass the FrameLayout found in the
    // layout.
    this.flPhoto = flPhoto;
  }

  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPhotoBinding>inflateInternal(inflater, R.layout.activity_photo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The single-argument inflate always leaves the root unattached, because it passes no parent
    // and false.
    return ViewDataBinding.<ActivityPhotoBinding>inflateInternal(inflater, R.layout.activity_photo, null, false, component);
  }

  @NonNull
  public static ActivityPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // Use bind when the layout was inflated elsewhere; it builds a binding over the existing views
    // and inflates nothing new.
    return (ActivityPhotoBinding)bind(component, view, R.layout.activity_photo);
  }
}
