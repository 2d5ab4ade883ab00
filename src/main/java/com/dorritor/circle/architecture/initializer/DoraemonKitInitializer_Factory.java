/*
 * Dagger factory for DoraemonKitInitializer with no dependencies: create() hands back one shared
 * factory, yet every get() constructs a fresh initializer by way of newInstance().
 */
package com.dorritor.circle.architecture.initializer;

import dagger.internal.Factory;

public final class DoraemonKitInitializer_Factory implements Factory<DoraemonKitInitializer> {
  @Override
  public DoraemonKitInitializer get() {
    return newInstance();
  }

  public static DoraemonKitInitializer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DoraemonKitInitializer newInstance() {
    return new DoraemonKitInitializer();
  }

  /**
   * The holder class delays building the single factory until INSTANCE is first read, relying on
   * lazy class initialization.
   */
  private static final class InstanceHolder {
    private static final DoraemonKitInitializer_Factory INSTANCE = new DoraemonKitInitializer_Factory();
  }
}
