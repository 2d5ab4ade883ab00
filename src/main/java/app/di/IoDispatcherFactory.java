/*
 * Dagger factory for the CoroutineDispatcher binding that forwards each get() to
 * IoDispatcherProvider.INSTANCE.getIoDispatcher(), throwing if it yields null.
 */
package app.di;

import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IoDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return provideIoDispatcher();
  }

  public static IoDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher provideIoDispatcher() {
    return Preconditions.checkNotNullFromProvides(
        IoDispatcherProvider.INSTANCE.getIoDispatcher());
  }

  /**
   * Lazy holder: the JVM creates the one shared factory when create() first touches it.
   */
  private abstract static class InstanceHolder {
    static final IoDispatcherFactory INSTANCE = new IoDispatcherFactory();
  }
}
