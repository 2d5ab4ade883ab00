/*
 * Static helpers that assign the analyticsHelper and viewModelFactory fields of a
 * BaseTipsUploadReviewFragment instance. Each helper writes the given value straight into the
 * field. The private constructor keeps the class from being instantiated.
 */
package com.dorritor.circle.architecture.ui.tips.review.base;

import androidx.lifecycle.ViewModelProvider;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;

/**
 * Sets the injected fields that BaseTipsUploadReviewFragment declares; the subclass injectors call it.
 */
public final class BaseTipsUploadReviewFragment_MembersInjector {
  private BaseTipsUploadReviewFragment_MembersInjector() {
  }

  public static void injectAnalyticsHelper(BaseTipsUploadReviewFragment instance, AnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }

  public static void injectViewModelFactory(BaseTipsUploadReviewFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
