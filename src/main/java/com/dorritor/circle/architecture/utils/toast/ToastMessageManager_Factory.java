/*
 * Dagger factory for ToastMessageManager, which takes no dependencies, so one shared factory hands
 * out a new manager on each get call.
 */
package com.dorritor.circle.architecture.utils.toast;

import dagger.internal.Factory;

public final class ToastMessageManager_Factory implements Factory<ToastMessageManager> {
  @Override
  public ToastMessageManager get() {
    return newInstance();
  }

  public static ToastMessageManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ToastMessageManager newInstance() {
    return new ToastMessageManager();
  }

  /**
   * The holder class is initialized on the first create call, which gives one lazily built shared
   * factory.
   */
  private static final class InstanceHolder {
    private static final ToastMessageManager_Factory INSTANCE = new ToastMessageManager_Factory();
  }
}
