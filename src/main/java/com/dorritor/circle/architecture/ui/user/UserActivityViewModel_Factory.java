/*
 * Supplies UserActivityViewModel instances for Dagger. The view model takes no dependencies, so
 * the factory holds no state and create() always returns the same shared factory, while get()
 * builds a new view model on every call.
 */
package com.dorritor.circle.architecture.ui.user;

import dagger.internal.Factory;

public final class UserActivityViewModel_Factory implements Factory<UserActivityViewModel> {
  @Override
  public UserActivityViewModel get() {
    return newInstance();
  }

  public static UserActivityViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserActivityViewModel newInstance() {
    return new UserActivityViewModel();
  }

  /**
   * The holder class delays creating the shared factory until create() first touches INSTANCE. JVM
   * class initialization makes that one-time setup safe across threads.
   */
  private static final class InstanceHolder {
    private static final UserActivityViewModel_Factory INSTANCE = new UserActivityViewModel_Factory();
  }
}
