/*
 * Provides the view binding for the item_notification_setting_header layout, exposing its one
 * TextView, title, and static ways to create it. The three-argument and one-argument inflate
 * overloads and bind(View) fill in DataBindingUtil's default component and delegate to the
 * matching deprecated overloads. Those overloads call inflateInternal or bind with
 * R.layout.item_notification_setting_header.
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

public abstract class ItemNotificationSettingHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  /**
   * Subclasses pass in the already-located title view and their observed field count.
   */
  protected ItemNotificationSettingHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  @NonNull
  public static ItemNotificationSettingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root; root also supplies the layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemNotificationSettingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNotificationSettingHeaderBinding>inflateInternal(inflater, R.layout.item_notification_setting_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNotificationSettingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemNotificationSettingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ItemNotificationSettingHeaderBinding>inflateInternal(inflater, R.layout.item_notification_setting_header, null, false, component);
  }

  public static ItemNotificationSettingHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemNotificationSettingHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind looks up the binding for this layout id on an existing view, and the result is cast to
    // this type.
    return (ItemNotificationSettingHeaderBinding)bind(component, view, R.layout.item_notification_setting_header);
  }
}
