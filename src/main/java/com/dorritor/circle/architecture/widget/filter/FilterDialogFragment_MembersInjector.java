/*
 * Offers one static helper that writes an AnalyticsHelper into a FilterDialogFragment's
 * analyticsHelper field. The class is abstract, so it serves only through that helper.
 */
package com.dorritor.circle.architecture.widget.filter;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;

import dagger.MembersInjector;

public abstract class FilterDialogFragment_MembersInjector
    implements MembersInjector<FilterDialogFragment> {
  public static void injectAnalyticsHelper(FilterDialogFragment instance, AnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }
}
