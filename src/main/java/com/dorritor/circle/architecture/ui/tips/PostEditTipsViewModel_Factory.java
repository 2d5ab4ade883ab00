/*
 * Supplies PostEditTipsViewModel through Dagger's Factory interface. The view model takes no
 * dependencies, so one shared factory object serves every caller, and each get() call builds a
 * fresh instance.
 */
package com.dorritor.circle.architecture.ui.tips;

import dagger.internal.Factory;

public final class PostEditTipsViewModel_Factory implements Factory<PostEditTipsViewModel> {
  @Override
  public PostEditTipsViewModel get() {
    return newInstance();
  }

  public static PostEditTipsViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PostEditTipsViewModel newInstance() {
    return new PostEditTipsViewModel();
  }

  /**
   * The JVM creates INSTANCE the first time this holder class is touched, and class initialization
   * is thread-safe, so create() needs no locking.
   */
  private static final class InstanceHolder {
    private static final PostEditTipsViewModel_Factory INSTANCE = new PostEditTipsViewModel_Factory();
  }
}
