/*
 * Gives Dagger PostSelectCardViewModel objects: get() takes one AnalyticsHelper from the stored
 * provider and passes it to newInstance, which calls the view model's constructor.
 */
package com.dorritor.circle.architecture.widget.postselect;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostSelectCardViewModel_Factory implements Factory<PostSelectCardViewModel> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public PostSelectCardViewModel_Factory(Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public PostSelectCardViewModel get() {
    // A new view model is constructed on every call; any reuse has to come from whoever holds this
    // factory.
    return newInstance(analyticsHelperProvider.get());
  }

  public static PostSelectCardViewModel_Factory create(
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new PostSelectCardViewModel_Factory(analyticsHelperProvider);
  }

  public static PostSelectCardViewModel newInstance(AnalyticsHelper analyticsHelper) {
    return new PostSelectCardViewModel(analyticsHelper);
  }
}
