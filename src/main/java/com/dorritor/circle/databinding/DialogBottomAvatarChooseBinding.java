/*
 * Holds the two option texts of the bottom avatar dialog layout and offers static factories that
 * inflate dialog_bottom_avatar_choose or attach to an existing view of it. The layout has no
 * bindable variables, so the binding only gives access to tvTakePhoto, tvChooseFromLibrary and the
 * root view.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

public abstract class DialogBottomAvatarChooseBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvChooseFromLibrary;

  @NonNull
  public final TextView tvTakePhoto;

  protected DialogBottomAvatarChooseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvChooseFromLibrary, TextView tvTakePhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvChooseFromLibrary = tvChooseFromLibrary;
    this.tvTakePhoto = tvTakePhoto;
  }

  @NonNull
  public static DialogBottomAvatarChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomAvatarChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root at once; with false, root only
    // lends its layout parameters.
    return ViewDataBinding.<DialogBottomAvatarChooseBinding>inflateInternal(inflater, R.layout.dialog_bottom_avatar_choose, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBottomAvatarChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomAvatarChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no container layout parameters are applied to the root view.
    return ViewDataBinding.<DialogBottomAvatarChooseBinding>inflateInternal(inflater, R.layout.dialog_bottom_avatar_choose, null, false, component);
  }

  @NonNull
  public static DialogBottomAvatarChooseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomAvatarChooseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this class, so the view must come from dialog_bottom_avatar_choose.
    return (DialogBottomAvatarChooseBinding)bind(component, view, R.layout.dialog_bottom_avatar_choose);
  }
}
