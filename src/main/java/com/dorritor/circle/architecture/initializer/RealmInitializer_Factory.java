/*
 * Dagger factory for RealmInitializer that takes no inputs: create() always returns the same
 * factory object, and every get() builds a new initializer through newInstance().
 */
package com.dorritor.circle.architecture.initializer;

import dagger.internal.Factory;

public final class RealmInitializer_Factory implements Factory<RealmInitializer> {
  @Override
  public RealmInitializer get() {
    return newInstance();
  }

  public static RealmInitializer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RealmInitializer newInstance() {
    return new RealmInitializer();
  }

  /**
   * Holding the instance in a nested class means it is created only on the first create() call.
   */
  private static final class InstanceHolder {
    private static final RealmInitializer_Factory INSTANCE = new RealmInitializer_Factory();
  }
}
