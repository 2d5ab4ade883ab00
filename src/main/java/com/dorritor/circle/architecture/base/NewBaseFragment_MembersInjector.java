package com.dorritor.circle.architecture.base;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;

import dagger.android.DispatchingAndroidInjector;

/**
 * Sets the injected fields that NewBaseFragment declares; the subclass injectors call these first.
 */
public final class NewBaseFragment_MembersInjector {
  private NewBaseFragment_MembersInjector() {
  }

  public static void injectAndroidInjector(NewBaseFragment instance, DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectAnalyticsHelper(NewBaseFragment instance, AnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }
}
