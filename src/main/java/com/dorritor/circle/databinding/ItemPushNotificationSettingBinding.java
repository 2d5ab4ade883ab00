/*
 * Abstract data binding for a push notification setting row that exposes three views: a title
 * TextView, a description TextView and an ImageView named switcher. The static inflate overloads
 * create the row from R.layout.item_push_notification_setting, and the bind overloads wrap a view
 * already inflated from that layout. Each overload without a component passes DataBindingUtil's
 * default component to its deprecated counterpart, and only the counterpart touches the layout id.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

public abstract class ItemPushNotificationSettingBinding extends ViewDataBinding {

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView switcher;

  @NonNull
  public final TextView title;

  /**
   * The concrete subclass looks up the three views and hands them in here. They stay fixed for the
   * life of the binding.
   */
  protected ItemPushNotificationSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView description, ImageView switcher, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.switcher = switcher;
    this.title = title;
  }

  @NonNull
  public static ItemPushNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPushNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns its binding cast to this type. root
    // and attachToRoot behave as they do for LayoutInflater.
    return ViewDataBinding.<ItemPushNotificationSettingBinding>inflateInternal(inflater, R.layout.item_push_notification_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPushNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPushNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row is returned detached and any layout parameters on its root are not
    // applied until a parent adds it.
    return ViewDataBinding.<ItemPushNotificationSettingBinding>inflateInternal(inflater, R.layout.item_push_notification_setting, null, false, component);
  }

  public static ItemPushNotificationSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPushNotificationSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects a view from item_push_notification_setting.
    return (ItemPushNotificationSettingBinding)bind(component, view, R.layout.item_push_notification_setting);
  }
}
