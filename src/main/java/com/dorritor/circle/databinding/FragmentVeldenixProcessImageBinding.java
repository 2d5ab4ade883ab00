/*
 * Holds the eight views of the fragment_veldenix_process_image layout, including a button, labels,
 * an image, a progress bar and a toolbar. Instances are created either by inflating that layout or
 * by binding a view already built from it. The convenience overloads supply DataBindingUtil's
 * default component and delegate to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_veldenix_process_image. Callers then read the public fields directly; nothing
 * here sets text or visibility.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

public abstract class FragmentVeldenixProcessImageBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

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
   * A subclass resolves the views and passes them in. The parameter order must match what that
   * subclass passes, because three parameters are TextViews and a swap would compile yet bind the
   * wrong view.
   */
  protected FragmentVeldenixProcessImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button actionButton, TextView description,
      AppCompatImageButton errorIcon, AppCompatImageView processImage, TextView processLabel,
      ProgressBar progressBar, TextView title, Toolbar toolBar) {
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

  /**
   * Delegates with the default component; root serves as the parent and, when attachToRoot is
   * true, receives the inflated tree.
   */
  @NonNull
  public static FragmentVeldenixProcessImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVeldenixProcessImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVeldenixProcessImageBinding>inflateInternal(inflater, R.layout.fragment_veldenix_process_image, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVeldenixProcessImageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so no parent layout params are applied and the caller must attach the
   * root view itself.
   */
  @NonNull
  @Deprecated
  public static FragmentVeldenixProcessImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVeldenixProcessImageBinding>inflateInternal(inflater, R.layout.fragment_veldenix_process_image, null, false, component);
  }

  public static FragmentVeldenixProcessImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells ViewDataBinding which layout the view should come from, and the result is
   * cast to this type.
   */
  @Deprecated
  public static FragmentVeldenixProcessImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentVeldenixProcessImageBinding)bind(component, view, R.layout.fragment_veldenix_process_image);
  }
}
