/*
 * Holds typed references to the notification activity layout's views: a container, an unread chip,
 * a list, a snackbar anchor and a swipe-to-refresh wrapper. It declares no bindable variables.
 * Every static inflate and bind method resolves to the same layout resource and returns the
 * binding the data binding library builds for it.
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

public abstract class FragmentNotificationActivityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout activity;

  @NonNull
  public final Chip activityUnreadChip;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CoordinatorLayout snackBarAnchorView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshContainer;

  /**
   * The subclass passes in views it found by slot. The fields are final, so they keep the same
   * view instances for the life of the binding.
   */
  protected FragmentNotificationActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout activity, Chip activityUnreadChip,
      RecyclerView recyclerView, CoordinatorLayout snackBarAnchorView,
      SwipeRefreshLayout swipeRefreshContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activity = activity;
    this.activityUnreadChip = activityUnreadChip;
    this.recyclerView = recyclerView;
    this.snackBarAnchorView = snackBarAnchorView;
    this.swipeRefreshContainer = swipeRefreshContainer;
  }

  @NonNull
  public static FragmentNotificationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the returned binding's
    // root view is not added to it.
    return ViewDataBinding.<FragmentNotificationActivityBinding>inflateInternal(inflater, R.layout.fragment_notification_activity, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotificationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view has no layout parameters until the caller adds it
    // to a container.
    return ViewDataBinding.<FragmentNotificationActivityBinding>inflateInternal(inflater, R.layout.fragment_notification_activity, null, false, component);
  }

  public static FragmentNotificationActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNotificationActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of fragment_notification_activity; the result of the base lookup
    // is cast to this type.
    return (FragmentNotificationActivityBinding)bind(component, view, R.layout.fragment_notification_activity);
  }
}
