/*
 * Provides one static helper that stores an AnalyticsHelper in a BaseActivity's
 * baseAnalyticsHelper field. The abstract class exists only to hold that helper.
 */
package com.dorritor.circle.ui.base;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;

import dagger.MembersInjector;

public abstract class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  public static void injectBaseAnalyticsHelper(BaseActivity instance, AnalyticsHelper baseAnalyticsHelper) {
    instance.baseAnalyticsHelper = baseAnalyticsHelper;
  }
}
