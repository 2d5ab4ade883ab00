/*
 * Dagger factory whose provideRemoteService builds the LocalStore binding from PreferenceStorage
 * via the static StorageModule.provideStorage. get() resolves the preferences first, and the
 * result is null-checked.
 */
package app.di;

import com.dorritor.circle.architecture.data.prefs.PreferenceStorage;
import app.storage.LocalStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RemoteServiceFactory implements Factory<LocalStore> {
  private final Provider<PreferenceStorage> preferencesProvider;

  private RemoteServiceFactory(Provider<PreferenceStorage> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static RemoteServiceFactory create(
      Provider<PreferenceStorage> preferencesProvider) {
    return new RemoteServiceFactory(preferencesProvider);
  }

  public static LocalStore provideRemoteService(PreferenceStorage preferences) {
    return Preconditions.checkNotNullFromProvides(
        StorageModule.provideStorage(preferences));
  }

  @Override
  public LocalStore get() {
    // Each call resolves preferences anew and builds through the module; nothing is cached here.
    return provideRemoteService(preferencesProvider.get());
  }
}
