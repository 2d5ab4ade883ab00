/*
 * Dagger factory for ThreeTenAbpInitializer with no dependencies: create() returns a single shared
 * factory, while each get() constructs a new initializer via newInstance().
 */
package com.dorritor.circle.architecture.initializer;

import dagger.internal.Factory;

public final class ThreeTenAbpInitializer_Factory implements Factory<ThreeTenAbpInitializer> {
  @Override
  public ThreeTenAbpInitializer get() {
    return newInstance();
  }

  public static ThreeTenAbpInitializer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ThreeTenAbpInitializer newInstance() {
    return new ThreeTenAbpInitializer();
  }

  /**
   * The nested class keeps the shared factory unbuilt until create() first touches INSTANCE.
   */
  private static final class InstanceHolder {
    private static final ThreeTenAbpInitializer_Factory INSTANCE = new ThreeTenAbpInitializer_Factory();
  }
}
