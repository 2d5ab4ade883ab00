/*
 * Provides VideoDetailTabContainerViewModel instances with no dependencies. create() always
 * returns one shared factory, while each get() or newInstance() call builds a new view model.
 */
package com.dorritor.circle.architecture.ui.explore.video;

import dagger.internal.Factory;

public final class VideoDetailTabContainerViewModel_Factory implements Factory<VideoDetailTabContainerViewModel> {
  @Override
  public VideoDetailTabContainerViewModel get() {
    return newInstance();
  }

  public static VideoDetailTabContainerViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VideoDetailTabContainerViewModel newInstance() {
    return new VideoDetailTabContainerViewModel();
  }

  /**
   * The holder defers building the shared factory until create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final VideoDetailTabContainerViewModel_Factory INSTANCE = new VideoDetailTabContainerViewModel_Factory();
  }
}
