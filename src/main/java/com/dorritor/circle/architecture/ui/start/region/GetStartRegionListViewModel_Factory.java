/*
 * Builds GetStartRegionListViewModel, which has no dependencies. A single stateless factory is
 * therefore shared: create() returns the holder's one instance, while get() still makes a new view
 * model on each call.
 */
package com.dorritor.circle.architecture.ui.start.region;

import dagger.internal.Factory;

public final class GetStartRegionListViewModel_Factory implements Factory<GetStartRegionListViewModel> {
  @Override
  public GetStartRegionListViewModel get() {
    return newInstance();
  }

  public static GetStartRegionListViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetStartRegionListViewModel newInstance() {
    return new GetStartRegionListViewModel();
  }

  /**
   * The JVM initializes this nested class only when create() first touches it, so the shared
   * factory is created lazily.
   */
  private static final class InstanceHolder {
    private static final GetStartRegionListViewModel_Factory INSTANCE = new GetStartRegionListViewModel_Factory();
  }
}
