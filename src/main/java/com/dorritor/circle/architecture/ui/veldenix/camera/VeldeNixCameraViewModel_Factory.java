/*
 * Hands out a new dependency-free VeldeNixCameraViewModel on every get call through one shared
 * factory object.
 */
package com.dorritor.circle.architecture.ui.veldenix.camera;

import dagger.internal.Factory;

public final class VeldeNixCameraViewModel_Factory implements Factory<VeldeNixCameraViewModel> {
  @Override
  public VeldeNixCameraViewModel get() {
    return newInstance();
  }

  public static VeldeNixCameraViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VeldeNixCameraViewModel newInstance() {
    return new VeldeNixCameraViewModel();
  }

  /**
   * Creates the single factory lazily, on the first create call, through class initialization.
   */
  private static final class InstanceHolder {
    private static final VeldeNixCameraViewModel_Factory INSTANCE = new VeldeNixCameraViewModel_Factory();
  }
}
