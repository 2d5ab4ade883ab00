/*
 * Declares the announcement detail screen's views and two bindable variables: an announcement
 * model and a display time string. A concrete subclass implements the abstract setters by
 * recording a dirty bit and scheduling a rebind; the getters return whatever was last set. The
 * static methods, for inflating the layout or binding an existing view, all target
 * fragment_notification_announcement_detail.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.ui.notification.announcement.AnnouncementBusinessModel;

public abstract class FragmentNotificationAnnouncementDetailBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView normalRoot;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar tbNotificationAnnouncementDetail;

  @NonNull
  public final TextView tvNotificationAnnouncementDetailContent;

  @NonNull
  public final TextView tvNotificationAnnuncementDetailTime;

  @NonNull
  public final TextView tvNotificationAnnuncementDetailTitle;

  @NonNull
  public final View viewNotificationAnnuncementDetailDot;

  @NonNull
  public final FrameLayout webViewRoot;

  /**
   * Written by setAnnouncement in the subclass. It may be null, which means no announcement is
   * shown.
   */
  @Bindable
  protected AnnouncementBusinessModel mAnnouncement;

  /**
   * Text for the time view, shown as-is; no date formatting happens in this class.
   */
  @Bindable
  protected String mTime;

  /**
   * The views are found once in the inflated tree before this constructor runs, and each field
   * keeps its reference for the life of the binding.
   */
  protected FragmentNotificationAnnouncementDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NestedScrollView normalRoot, ProgressBar progressBar,
      Toolbar tbNotificationAnnouncementDetail, TextView tvNotificationAnnouncementDetailContent,
      TextView tvNotificationAnnuncementDetailTime, TextView tvNotificationAnnuncementDetailTitle,
      View viewNotificationAnnuncementDetailDot, FrameLayout webViewRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.normalRoot = normalRoot;
    this.progressBar = progressBar;
    this.tbNotificationAnnouncementDetail = tbNotificationAnnouncementDetail;
    this.tvNotificationAnnouncementDetailContent = tvNotificationAnnouncementDetailContent;
    this.tvNotificationAnnuncementDetailTime = tvNotificationAnnuncementDetailTime;
    this.tvNotificationAnnuncementDetailTitle = tvNotificationAnnuncementDetailTitle;
    this.viewNotificationAnnuncementDetailDot = viewNotificationAnnuncementDetailDot;
    this.webViewRoot = webViewRoot;
  }

  /**
   * FragmentNotificationAnnouncementDetailBindingImpl stores the value, marks it dirty and
   * schedules a rebind that updates the title and chooses which root is visible.
   */
  public abstract void setAnnouncement(@Nullable AnnouncementBusinessModel announcement);

  @Nullable
  public AnnouncementBusinessModel getAnnouncement() {
    // Returns the last value set, even if the pending rebind has not yet applied it to the views.
    return mAnnouncement;
  }

  /**
   * Stored, then shown unchanged in the time text view at the next rebind.
   */
  public abstract void setTime(@Nullable String time);

  @Nullable
  public String getTime() {
    return mTime;
  }

  @NonNull
  public static FragmentNotificationAnnouncementDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationAnnouncementDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the detail layout and creates its binding; attachToRoot decides whether the view is
    // added to root.
    return ViewDataBinding.<FragmentNotificationAnnouncementDetailBinding>inflateInternal(inflater, R.layout.fragment_notification_announcement_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotificationAnnouncementDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationAnnouncementDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates a detached hierarchy; the caller must add the root view to a parent.
    return ViewDataBinding.<FragmentNotificationAnnouncementDetailBinding>inflateInternal(inflater, R.layout.fragment_notification_announcement_detail, null, false, component);
  }

  public static FragmentNotificationAnnouncementDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNotificationAnnouncementDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be this layout's root; the binding found for it is cast to this type.
    return (FragmentNotificationAnnouncementDetailBinding)bind(component, view, R.layout.fragment_notification_announcement_detail);
  }
}
