/*
 * Binds the item_privacy_setting_message layout, which holds one TextView and one bindable String.
 * The abstract setMessage is left to the concrete subclass, which stores the text and schedules
 * the view update, while getMessage returns the stored value. Instances come from inflating the
 * layout, attached to a parent or detached, or from binding a view already inflated from it.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

public abstract class ItemPrivacySettingMessageBinding extends ViewDataBinding {
  @NonNull
  public final TextView message;

  /**
   * Holds the value passed to setMessage; null until the first call, and null may also be set.
   */
  @Bindable
  protected String mMessage;

  /**
   * Subclasses pass the TextView found in the layout; it is fixed for the binding's lifetime.
   */
  protected ItemPrivacySettingMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
  }

  /**
   * Implementations must store the text in mMessage so getMessage returns it.
   */
  public abstract void setMessage(@Nullable String message);

  @Nullable
  public String getMessage() {
    return mMessage;
  }

  @NonNull
  public static ItemPrivacySettingMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static ItemPrivacySettingMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the concrete subclass; attachToRoot true adds the view to root.
    return ViewDataBinding.<ItemPrivacySettingMessageBinding>inflateInternal(inflater, R.layout.item_privacy_setting_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPrivacySettingMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static ItemPrivacySettingMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the caller must place the root view.
    return ViewDataBinding.<ItemPrivacySettingMessageBinding>inflateInternal(inflater, R.layout.item_privacy_setting_message, null, false, component);
  }

  public static ItemPrivacySettingMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPrivacySettingMessageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds for views inflated from item_privacy_setting_message.
    return (ItemPrivacySettingMessageBinding)bind(component, view, R.layout.item_privacy_setting_message);
  }
}
