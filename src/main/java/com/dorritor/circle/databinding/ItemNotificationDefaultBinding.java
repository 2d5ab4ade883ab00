/*
 * Declares the binding for item_notification_default, exposing an ImageView and a SocialTextView.
 * It has one bindable string variable, read through getImage and written through an abstract
 * setter that a concrete subclass supplies. The static factories either inflate
 * item_notification_default, using the default component when none is given, or wrap a view that
 * is already inflated.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.widget.socialTextView.SocialTextView;

public abstract class ItemNotificationDefaultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final SocialTextView tvContent;

  /**
   * Holds the last value passed to setImage; it is null until set.
   */
  @Bindable
  protected String mImage;

  protected ItemNotificationDefaultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView image, SocialTextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.tvContent = tvContent;
  }

  /**
   * A concrete subclass supplies the behavior; getImage returns the value stored last.
   */
  public abstract void setImage(String Image);

  public String getImage() {
    return mImage;
  }

  @NonNull
  public static ItemNotificationDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotificationDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_notification_default and returns its binding; attachToRoot
    // decides whether the root view is added to root or root only supplies layout parameters.
    return ViewDataBinding.<ItemNotificationDefaultBinding>inflateInternal(inflater, R.layout.item_notification_default, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNotificationDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotificationDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view gets no container layout parameters and is not
    // attached.
    return ViewDataBinding.<ItemNotificationDefaultBinding>inflateInternal(inflater, R.layout.item_notification_default, null, false, component);
  }

  public static ItemNotificationDefaultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNotificationDefaultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build for the view before the result is
    // cast to this type.
    return (ItemNotificationDefaultBinding)bind(component, view, R.layout.item_notification_default);
  }
}
