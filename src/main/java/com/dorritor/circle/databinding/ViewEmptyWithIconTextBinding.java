/*
 * Declares the binding for view_empty_with_icon_text, exposing its image view and two text views
 * plus three bindable values: an icon drawable, a title and an info string. The getters read the
 * protected fields directly, while the setters are abstract, so storing a value and scheduling the
 * view update happen in the implementation. The static inflate and bind overloads go through
 * ViewDataBinding helpers for that layout, and the shorter ones supply DataBindingUtil's default
 * component.
 */
package com.dorritor.circle.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

public abstract class ViewEmptyWithIconTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyInfo;

  @NonNull
  public final TextView emptyTitle;

  @Bindable
  protected Drawable mIcon;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mInfo;

  /**
   * The implementation passes views to this constructor in the order image, info, title, taken
   * from binding slots 1, 3 and 2.
   */
  protected ViewEmptyWithIconTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView emptyImage, TextView emptyInfo, TextView emptyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyImage = emptyImage;
    this.emptyInfo = emptyInfo;
    this.emptyTitle = emptyTitle;
  }

  /**
   * Abstract, so that the implementation can store the drawable, set the icon's dirty bit and
   * request a rebind.
   */
  public abstract void setIcon(@Nullable Drawable icon);

  @Nullable
  public Drawable getIcon() {
    // Returns the last value set, which can be newer than what the image shows until the pending
    // rebind runs.
    return mIcon;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setInfo(@Nullable String info);

  @Nullable
  public String getInfo() {
    return mInfo;
  }

  @NonNull
  public static ViewEmptyWithIconTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewEmptyWithIconTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewEmptyWithIconTextBinding>inflateInternal(inflater, R.layout.view_empty_with_icon_text, root, attachToRoot, component);
  }

  @NonNull
  public static ViewEmptyWithIconTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewEmptyWithIconTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewEmptyWithIconTextBinding>inflateInternal(inflater, R.layout.view_empty_with_icon_text, null, false, component);
  }

  public static ViewEmptyWithIconTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewEmptyWithIconTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to come from view_empty_with_icon_text.
    return (ViewEmptyWithIconTextBinding)bind(component, view, R.layout.view_empty_with_icon_text);
  }
}
