/*
 * Fills the videoService field of an already built DeeplinkManager: injectMembers takes one
 * VideoService from the stored provider and hands it to the static injectVideoService, which
 * writes the field directly.
 */
package com.dorritor.circle.architecture.deeplink;

import com.dorritor.circle.architecture.ui.video.VideoService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeeplinkManager_MembersInjector implements MembersInjector<DeeplinkManager> {
  private final Provider<VideoService> videoServiceProvider;

  public DeeplinkManager_MembersInjector(Provider<VideoService> videoServiceProvider) {
    this.videoServiceProvider = videoServiceProvider;
  }

  public static MembersInjector<DeeplinkManager> create(
      Provider<VideoService> videoServiceProvider) {
    return new DeeplinkManager_MembersInjector(videoServiceProvider);
  }

  @Override
  public void injectMembers(DeeplinkManager instance) {
    // Each call asks the provider again, so whether the same VideoService comes back every time is
    // up to the provider's scope, not this class.
    injectVideoService(instance, videoServiceProvider.get());
  }

  public static void injectVideoService(DeeplinkManager instance, VideoService videoService) {
    instance.videoService = videoService;
  }
}
