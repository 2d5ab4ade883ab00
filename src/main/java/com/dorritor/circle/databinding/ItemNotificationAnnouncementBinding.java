/*
 * Declares the binding for item_notification_announcement: three views (the item container, a
 * direct-message icon and a title text view) and four bindable variables (the announcement, its
 * view model, a title and a description). The getters return the protected fields. The setters are
 * abstract, so a concrete subclass decides which changes mark the views for rebinding. The static
 * inflate and bind factories resolve to item_notification_announcement and fill in the default
 * component when none is given.
 */
package com.dorritor.circle.databinding;

import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.ui.notification.announcement.AnnouncementBusinessModel;
import com.dorritor.circle.architecture.ui.notification.announcement.NotificationAnnouncementViewModel;
import com.dorritor.circle.widgets.textview.CustomTextView;

public abstract class ItemNotificationAnnouncementBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clNotificationAnnouncementItem;

  @NonNull
  public final ImageView directMessageIcon;

  @NonNull
  public final CustomTextView tvNotificationAnnouncementItemTitle;

  /**
   * These bindable variables are null until set. A concrete subclass reads them when it rebinds or
   * handles a click, so they reflect whatever was stored last.
   */
  @Bindable
  protected AnnouncementBusinessModel mAnnouncement;

  @Bindable
  protected NotificationAnnouncementViewModel mViewModel;

  @Bindable
  protected SpannableString mTitle;

  @Bindable
  protected String mDescription;

  protected ItemNotificationAnnouncementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clNotificationAnnouncementItem,
      ImageView directMessageIcon, CustomTextView tvNotificationAnnouncementItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clNotificationAnnouncementItem = clNotificationAnnouncementItem;
    this.directMessageIcon = directMessageIcon;
    this.tvNotificationAnnouncementItemTitle = tvNotificationAnnouncementItemTitle;
  }

  /**
   * A concrete subclass stores the value and may mark the views for rebinding; getAnnouncement
   * returns whatever was stored last.
   */
  public abstract void setAnnouncement(AnnouncementBusinessModel Announcement);

  public AnnouncementBusinessModel getAnnouncement() {
    return mAnnouncement;
  }

  /**
   * Implementations keep the view model so that item clicks can be forwarded to it.
   */
  public abstract void setViewModel(NotificationAnnouncementViewModel ViewModel);

  public NotificationAnnouncementViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The getter below returns whatever value this setter stored last.
   */
  public abstract void setTitle(SpannableString Title);

  public SpannableString getTitle() {
    return mTitle;
  }

  /**
   * The description is the value the concrete binding uses for the title view's text.
   */
  public abstract void setDescription(String Description);

  public String getDescription() {
    return mDescription;
  }

  @NonNull
  public static ItemNotificationAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotificationAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_notification_announcement and returns its binding;
    // attachToRoot controls whether the view joins root or root only lends layout parameters.
    return ViewDataBinding.<ItemNotificationAnnouncementBinding>inflateInternal(inflater, R.layout.item_notification_announcement, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNotificationAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotificationAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout parameters are applied and nothing is
    // attached.
    return ViewDataBinding.<ItemNotificationAnnouncementBinding>inflateInternal(inflater, R.layout.item_notification_announcement, null, false, component);
  }

  public static ItemNotificationAnnouncementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNotificationAnnouncementBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding built for this view, and the result is cast to the
    // announcement binding type.
    return (ItemNotificationAnnouncementBinding)bind(component, view, R.layout.item_notification_announcement);
  }
}
