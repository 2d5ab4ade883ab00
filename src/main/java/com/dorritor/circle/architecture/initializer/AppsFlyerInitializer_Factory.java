/*
 * Dagger factory for AppsFlyerInitializer that needs no inputs: create() returns one shared
 * factory object, while each get() still builds a new initializer through newInstance().
 */
package com.dorritor.circle.architecture.initializer;

import dagger.internal.Factory;

public final class AppsFlyerInitializer_Factory implements Factory<AppsFlyerInitializer> {
  @Override
  public AppsFlyerInitializer get() {
    return newInstance();
  }

  public static AppsFlyerInitializer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppsFlyerInitializer newInstance() {
    return new AppsFlyerInitializer();
  }

  /**
   * The nested holder class makes the JVM create the shared factory only when create() first reads
   * INSTANCE.
   */
  private static final class InstanceHolder {
    private static final AppsFlyerInitializer_Factory INSTANCE = new AppsFlyerInitializer_Factory();
  }
}
