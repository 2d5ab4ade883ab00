/*
 * Exposes the activity_edit_profile layout as a typed binding with three views: the fragment
 * container flEditProfileFragment, the progress bar mpbEditProfile, and the RelativeLayout around
 * it. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_edit_profile. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the ones that take it.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class ActivityEditProfileBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flEditProfileFragment;

  @NonNull
  public final MaterialProgressBar mpbEditProfile;

  @NonNull
  public final RelativeLayout rlEditProfileProgressBac;

  /**
   * Protected, so only a concrete subclass can supply views it has already found; _localFieldCount
   * tells the base class how many observable local fields it tracks.
   */
  protected ActivityEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flEditProfileFragment, MaterialProgressBar mpbEditProfile,
      RelativeLayout rlEditProfileProgressBac) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flEditProfileFragment = flEditProfileFragment;
    this.mpbEditProfile = mpbEditProfile;
    this.rlEditProfileProgressBac = rlEditProfileProgressBac;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, LayoutInflater adds the new view to root at once; with false, root
    // only supplies layout params.
    return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, null, false, component);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View view) {
    // Wraps a view that already exists, for example one set with setContentView, instead of
    // inflating the layout again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEditProfileBinding)bind(component, view, R.layout.activity_edit_profile);
  }
}
