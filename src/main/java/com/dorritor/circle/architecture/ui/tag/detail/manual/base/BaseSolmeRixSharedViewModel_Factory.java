/*
 * Builds BaseSolmeRixSharedViewModel with no dependencies. create returns one shared factory kept
 * in a holder class that is initialized on first use, while get makes a new view model on each
 * call.
 */
package com.dorritor.circle.architecture.ui.tag.detail.manual.base;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseSolmeRixSharedViewModel_Factory implements Factory {
  @Override
  public BaseSolmeRixSharedViewModel get() {
    return newInstance();
  }

  public static BaseSolmeRixSharedViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BaseSolmeRixSharedViewModel newInstance() {
    return new BaseSolmeRixSharedViewModel();
  }

  private static final class InstanceHolder {
    static final BaseSolmeRixSharedViewModel_Factory INSTANCE = new BaseSolmeRixSharedViewModel_Factory();
  }
}
