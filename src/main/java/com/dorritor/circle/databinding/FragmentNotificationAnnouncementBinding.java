/*
 * Gives typed access to the announcement list screen's views: its container, unread chip, list,
 * snackbar anchor and refresh wrapper. It declares no bindable variables, so callers work with
 * these views directly. Every inflate and bind overload ends on the layout
 * fragment_notification_announcement.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.chip.Chip;
import com.dorritor.circle.R;

public abstract class FragmentNotificationAnnouncementBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout announcement;

  @NonNull
  public final Chip announcementUnreadChip;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CoordinatorLayout snackBarAnchorView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshContainer;

  /**
   * _localFieldCount tells the base class how many observable fields to track. The views arrive
   * already found in the inflated tree.
   */
  protected FragmentNotificationAnnouncementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout announcement, Chip announcementUnreadChip,
      RecyclerView recyclerView, CoordinatorLayout snackBarAnchorView,
      SwipeRefreshLayout swipeRefreshContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.announcement = announcement;
    this.announcementUnreadChip = announcementUnreadChip;
    this.recyclerView = recyclerView;
    this.snackBarAnchorView = snackBarAnchorView;
    this.swipeRefreshContainer = swipeRefreshContainer;
  }

  @NonNull
  public static FragmentNotificationAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This three-argument form is not deprecated; it supplies DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding in one step. With attachToRoot
    // true, the inflated view is added to root.
    return ViewDataBinding.<FragmentNotificationAnnouncementBinding>inflateInternal(inflater, R.layout.fragment_notification_announcement, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotificationAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false produces a detached view hierarchy for the caller to attach later.
    return ViewDataBinding.<FragmentNotificationAnnouncementBinding>inflateInternal(inflater, R.layout.fragment_notification_announcement, null, false, component);
  }

  public static FragmentNotificationAnnouncementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNotificationAnnouncementBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works only on the root view of the announcement layout; the base lookup's result is cast to
    // this class.
    return (FragmentNotificationAnnouncementBinding)bind(component, view, R.layout.fragment_notification_announcement);
  }
}
