/*
 * Creates DeleteCompleteViewModel instances, which need no dependencies. The factory therefore
 * holds no state, and create always returns one shared factory.
 */
package com.dorritor.circle.architecture.ui.setting.delete.complete;

import dagger.internal.Factory;

public final class DeleteCompleteViewModel_Factory implements Factory<DeleteCompleteViewModel> {
  @Override
  public DeleteCompleteViewModel get() {
    return newInstance();
  }

  public static DeleteCompleteViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeleteCompleteViewModel newInstance() {
    return new DeleteCompleteViewModel();
  }

  /**
   * The holder class builds the shared factory only when create first touches it.
   */
  private static final class InstanceHolder {
    private static final DeleteCompleteViewModel_Factory INSTANCE = new DeleteCompleteViewModel_Factory();
  }
}
