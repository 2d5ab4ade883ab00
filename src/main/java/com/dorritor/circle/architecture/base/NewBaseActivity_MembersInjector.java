package com.dorritor.circle.architecture.base;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;

import dagger.android.DispatchingAndroidInjector;

/**
 * Sets the injected fields that NewBaseActivity declares; the subclass injectors call these first.
 */
public final class NewBaseActivity_MembersInjector {
  private NewBaseActivity_MembersInjector() {
  }

  public static void injectAndroidInjector(NewBaseActivity instance, DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectAnalyticsHelper(NewBaseActivity instance, AnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }
}
