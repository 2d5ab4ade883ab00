/*
 * Dagger factory that supplies CacheStorage by passing the resolved Context to
 * AppModule.INSTANCE.provideCache. get() delegates to the static provideStorage, which throws if
 * the module returns null.
 */
package app.di;

import android.content.Context;
import location.CacheStorage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class StorageFactory implements Factory<CacheStorage> {
  /**
   * Resolved on each get(); the factory stores no cache instance.
   */
  private final Provider<Context> contextProvider;

  private StorageFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static StorageFactory create(Provider<Context> contextProvider) {
    return new StorageFactory(contextProvider);
  }

  public static CacheStorage provideStorage(Context context) {
    return Preconditions.checkNotNullFromProvides(
        AppModule.INSTANCE.provideCache(context));
  }

  @Override
  public CacheStorage get() {
    return provideStorage(contextProvider.get());
  }
}
