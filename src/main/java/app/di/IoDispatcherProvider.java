/*
 * Singleton, reachable only through INSTANCE, that hands out Kotlin's shared Dispatchers.IO pool
 * for blocking work.
 */
package app.di;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class IoDispatcherProvider {

  public static final IoDispatcherProvider INSTANCE = new IoDispatcherProvider();

  private IoDispatcherProvider() {
  }

  public final CoroutineDispatcher getIoDispatcher() {
    return Dispatchers.getIO();
  }

}
