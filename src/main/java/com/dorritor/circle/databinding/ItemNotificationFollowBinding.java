/*
 * Declares the binding for item_notification_follow: an avatar ImageView, a SocialTextView for the
 * content and a follow Button. It has two bindable variables, the activity data for the row and
 * the view model for its screen. The getters return the protected fields, and the abstract setters
 * are implemented by a concrete subclass that decides how changes reach the views. The static
 * factories inflate item_notification_follow or wrap a view that is already inflated, using
 * DataBindingUtil's default component when the caller passes none.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.ui.notification.activity.ActivityUIBusinessModel;
import com.dorritor.circle.architecture.ui.notification.activity.NotificationActivityViewModel;
import com.dorritor.circle.architecture.widget.socialTextView.SocialTextView;

public abstract class ItemNotificationFollowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgAvatarUser;

  @NonNull
  public final SocialTextView tvContent;

  @NonNull
  public final Button tvFollow;

  /**
   * Both variables are null until their setters run, so code reading them through the getters must
   * handle null.
   */
  @Bindable
  protected ActivityUIBusinessModel mData;

  @Bindable
  protected NotificationActivityViewModel mViewModel;

  /**
   * The three views are assigned once and are final, so the binding keeps pointing at the layout
   * it was built from.
   */
  protected ItemNotificationFollowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgAvatarUser, SocialTextView tvContent, Button tvFollow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAvatarUser = imgAvatarUser;
    this.tvContent = tvContent;
    this.tvFollow = tvFollow;
  }

  /**
   * A concrete subclass stores the activity data for the row; getData returns the value stored
   * last.
   */
  public abstract void setData(ActivityUIBusinessModel Data);

  public ActivityUIBusinessModel getData() {
    return mData;
  }

  /**
   * A concrete subclass keeps the view model; getViewModel returns whatever was set last, or null.
   */
  public abstract void setViewModel(NotificationActivityViewModel ViewModel);

  public NotificationActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemNotificationFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotificationFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_notification_follow and returns its binding; with attachToRoot
    // false, root only supplies layout parameters.
    return ViewDataBinding.<ItemNotificationFollowBinding>inflateInternal(inflater, R.layout.item_notification_follow, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNotificationFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotificationFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout parameters are applied and the view is not
    // attached.
    return ViewDataBinding.<ItemNotificationFollowBinding>inflateInternal(inflater, R.layout.item_notification_follow, null, false, component);
  }

  public static ItemNotificationFollowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNotificationFollowBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding the library builds for this view, and the result is cast
    // to the follow binding type.
    return (ItemNotificationFollowBinding)bind(component, view, R.layout.item_notification_follow);
  }
}
