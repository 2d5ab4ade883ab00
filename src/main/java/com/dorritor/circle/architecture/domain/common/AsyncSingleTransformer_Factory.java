/*
 * Supplies AsyncSingleTransformer objects, which need no dependencies. get() builds a new
 * transformer on every call, while create() always returns one shared factory.
 */
package com.dorritor.circle.architecture.domain.common;

import dagger.internal.Factory;

public final class AsyncSingleTransformer_Factory<T>
    implements Factory<AsyncSingleTransformer<T>> {
  @Override
  public AsyncSingleTransformer<T> get() {
    return newInstance();
  }

  public static <T> AsyncSingleTransformer_Factory<T> create() {
    return InstanceHolder.INSTANCE;
  }

  public static <T> AsyncSingleTransformer<T> newInstance() {
    return new AsyncSingleTransformer<T>();
  }

  private static final class InstanceHolder {
    /**
     * Created once, through class initialization on the first create() call. It is shared across
     * every type argument because the factory holds no state.
     */
    private static final AsyncSingleTransformer_Factory INSTANCE = new AsyncSingleTransformer_Factory();
  }
}
