/*
 * Creates SortingViewModel instances, which take no dependencies, through one shared factory
 * object.
 */
package com.dorritor.circle.architecture.ui.newsearch.result.filter;

import dagger.internal.Factory;

public final class SortingViewModel_Factory implements Factory<SortingViewModel> {
  @Override
  public SortingViewModel get() {
    return newInstance();
  }

  public static SortingViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SortingViewModel newInstance() {
    return new SortingViewModel();
  }

  /**
   * The holder is initialized only when create first reads INSTANCE, which gives a lazily built
   * singleton whose creation the JVM synchronizes.
   */
  private static final class InstanceHolder {
    private static final SortingViewModel_Factory INSTANCE = new SortingViewModel_Factory();
  }
}
