/*
 * Hands out VideoDetailOutfitViewModel instances, which take no dependencies, through a single
 * shared factory object; each get() still builds a new view model.
 */
package com.dorritor.circle.architecture.ui.explore.video;

import dagger.internal.Factory;

public final class VideoDetailOutfitViewModel_Factory implements Factory<VideoDetailOutfitViewModel> {
  @Override
  public VideoDetailOutfitViewModel get() {
    return newInstance();
  }

  public static VideoDetailOutfitViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VideoDetailOutfitViewModel newInstance() {
    return new VideoDetailOutfitViewModel();
  }

  /**
   * The JVM initialises INSTANCE only when create() first touches this holder, so one factory is
   * shared without explicit locking.
   */
  private static final class InstanceHolder {
    private static final VideoDetailOutfitViewModel_Factory INSTANCE = new VideoDetailOutfitViewModel_Factory();
  }
}
