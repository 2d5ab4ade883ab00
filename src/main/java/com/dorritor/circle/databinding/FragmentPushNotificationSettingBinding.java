/*
 * Exposes the progress bar, notification list and toolbar of the push-notification setting layout,
 * together with one bindable variable, isSwitch, of type PushNotificationSetting. Subclasses
 * implement setIsSwitch to store the value in mIsSwitch, which getIsSwitch reads back. The static
 * inflate and bind helpers build or attach an instance for the fragment_push_notification_setting
 * layout, falling back to the default binding component when none is given.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.data.entities.PushNotificationSetting;

public abstract class FragmentPushNotificationSettingBinding extends ViewDataBinding {
  @NonNull
  public final ContentLoadingProgressBar contentProgressBar;

  @NonNull
  public final RecyclerView notificationRecycler;

  @NonNull
  public final Toolbar toolBar;

  @Bindable
  protected PushNotificationSetting mIsSwitch;

  protected FragmentPushNotificationSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ContentLoadingProgressBar contentProgressBar,
      RecyclerView notificationRecycler, Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentProgressBar = contentProgressBar;
    this.notificationRecycler = notificationRecycler;
    this.toolBar = toolBar;
  }

  /**
   * Each implementation decides whether setting this value also triggers a rebind. This class only
   * provides the storage and the getter.
   */
  public abstract void setIsSwitch(@Nullable PushNotificationSetting isSwitch);

  @Nullable
  public PushNotificationSetting getIsSwitch() {
    return mIsSwitch;
  }

  @NonNull
  public static FragmentPushNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with DataBindingUtil's default component, which may be
    // null when the app has not set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPushNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPushNotificationSettingBinding>inflateInternal(inflater, R.layout.fragment_push_notification_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPushNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPushNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view is detached and must be added to a container by
    // the caller.
    return ViewDataBinding.<FragmentPushNotificationSettingBinding>inflateInternal(inflater, R.layout.fragment_push_notification_setting, null, false, component);
  }

  public static FragmentPushNotificationSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPushNotificationSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentPushNotificationSettingBinding)bind(component, view, R.layout.fragment_push_notification_setting);
  }
}
