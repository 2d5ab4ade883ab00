/*
 * Builds HomeDeeplinkDispatcher objects from three providers: the main activity, an analytics
 * helper and a video service. get() resolves each provider in constructor order and passes the
 * values to newInstance, which calls the constructor. The static create and newInstance let a
 * caller build the factory, or a dispatcher from values it already holds, without going through an
 * instance.
 */
package com.dorritor.circle.architecture.deeplink;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;
import com.dorritor.circle.architecture.ui.video.VideoService;
import com.dorritor.circle.ui.main.MainActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeDeeplinkDispatcher_Factory implements Factory<HomeDeeplinkDispatcher> {
  private final Provider<MainActivity> activityProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<VideoService> videoServiceProvider;

  public HomeDeeplinkDispatcher_Factory(Provider<MainActivity> activityProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<VideoService> videoServiceProvider) {
    this.activityProvider = activityProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.videoServiceProvider = videoServiceProvider;
  }

  @Override
  public HomeDeeplinkDispatcher get() {
    // Every get() queries all three providers afresh and returns a new dispatcher; nothing is
    // cached here.
    return newInstance(activityProvider.get(), analyticsHelperProvider.get(), videoServiceProvider.get());
  }

  public static HomeDeeplinkDispatcher_Factory create(Provider<MainActivity> activityProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<VideoService> videoServiceProvider) {
    return new HomeDeeplinkDispatcher_Factory(activityProvider, analyticsHelperProvider, videoServiceProvider);
  }

  /**
   * Bypasses the providers entirely when the caller already has all three values.
   */
  public static HomeDeeplinkDispatcher newInstance(MainActivity activity,
      AnalyticsHelper analyticsHelper, VideoService videoService) {
    return new HomeDeeplinkDispatcher(activity, analyticsHelper, videoService);
  }
}
