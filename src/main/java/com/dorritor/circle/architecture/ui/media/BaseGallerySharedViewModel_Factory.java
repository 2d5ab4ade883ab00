/*
 * Creates BaseGallerySharedViewModel, which has no dependencies. get delegates to newInstance, and
 * create always returns one shared factory.
 */
package com.dorritor.circle.architecture.ui.media;

import dagger.internal.Factory;

public final class BaseGallerySharedViewModel_Factory implements Factory<BaseGallerySharedViewModel> {
  @Override
  public BaseGallerySharedViewModel get() {
    return newInstance();
  }

  public static BaseGallerySharedViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BaseGallerySharedViewModel newInstance() {
    return new BaseGallerySharedViewModel();
  }

  /**
   * This holder class delays building the single factory until create first reads INSTANCE,
   * because the JVM initializes a class only once.
   */
  private static final class InstanceHolder {
    private static final BaseGallerySharedViewModel_Factory INSTANCE = new BaseGallerySharedViewModel_Factory();
  }
}
