/*
 * Holds typed references to the eight views of the process-image layout, with static factories
 * that inflate that layout or attach to an already inflated view. Each inflate overload without a
 * component argument forwards to its deprecated twin with the default binding component, which
 * hands the layout id to inflateInternal. bind does the same through the base bind lookup and
 * casts the result. The view fields are final and set once in the constructor, which a concrete
 * subclass calls with the views it found.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.dorritor.circle.R;

public abstract class FragmentProcessImageBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final AppCompatImageButton errorIcon;

  @NonNull
  public final AppCompatImageView processImage;

  @NonNull
  public final TextView processLabel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolBar;

  /**
   * _localFieldCount goes straight to the base class as the number of observable fields it tracks.
   * The views are stored exactly as given, with no checks.
   */
  protected FragmentProcessImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton, TextView description, AppCompatImageButton errorIcon,
      AppCompatImageView processImage, TextView processLabel, ProgressBar progressBar,
      TextView title, Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.description = description;
    this.errorIcon = errorIcon;
    this.processImage = processImage;
    this.processLabel = processLabel;
    this.progressBar = progressBar;
    this.title = title;
    this.toolBar = toolBar;
  }

  @NonNull
  public static FragmentProcessImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProcessImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProcessImageBinding>inflateInternal(inflater, R.layout.fragment_process_image, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProcessImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProcessImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout is inflated with attachToRoot false. Layout params on the root
    // element are then not resolved against a container, and the caller must add the root view
    // itself.
    return ViewDataBinding.<FragmentProcessImageBinding>inflateInternal(inflater, R.layout.fragment_process_image, null, false, component);
  }

  public static FragmentProcessImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProcessImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentProcessImageBinding)bind(component, view, R.layout.fragment_process_image);
  }
}
