/*
 * Supplies ProcessImageViewModel, which needs no dependencies, through one shared factory. create
 * returns the holder's INSTANCE, which is built on first use of the holder class. get and
 * newInstance each build a new view model.
 */
package com.dorritor.circle.architecture.ui.post.process;

import dagger.internal.Factory;

public final class ProcessImageViewModel_Factory implements Factory<ProcessImageViewModel> {
  @Override
  public ProcessImageViewModel get() {
    return newInstance();
  }

  public static ProcessImageViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProcessImageViewModel newInstance() {
    return new ProcessImageViewModel();
  }

  private static final class InstanceHolder {
    private static final ProcessImageViewModel_Factory INSTANCE = new ProcessImageViewModel_Factory();
  }
}
