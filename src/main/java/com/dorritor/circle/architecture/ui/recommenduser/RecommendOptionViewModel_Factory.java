/*
 * Creates RecommendOptionViewModel, which needs no dependencies, so one shared factory instance is
 * enough.
 */
package com.dorritor.circle.architecture.ui.recommenduser;

import dagger.internal.Factory;

public final class RecommendOptionViewModel_Factory implements Factory<RecommendOptionViewModel> {
  @Override
  public RecommendOptionViewModel get() {
    return newInstance();
  }

  public static RecommendOptionViewModel_Factory create() {
    // The nested holder delays building the shared factory until create first touches it, and the
    // JVM runs that initialization once.
    return InstanceHolder.INSTANCE;
  }

  public static RecommendOptionViewModel newInstance() {
    return new RecommendOptionViewModel();
  }

  private static final class InstanceHolder {
    private static final RecommendOptionViewModel_Factory INSTANCE = new RecommendOptionViewModel_Factory();
  }
}
