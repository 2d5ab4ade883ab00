/*
 * Dagger factory that builds RemoteConfigDataManager from PreferenceStorage. Unlike the
 * AppModule-backed factories, it calls the static
 * RemoteConfigModule.provideRemoteConfigDataManager directly, with no module instance. get()
 * resolves the preferences, then the static method rejects a null result.
 */
package app.di;

import com.dorritor.circle.architecture.data.prefs.PreferenceStorage;
import com.dorritor.circle.architecture.data.config.RemoteConfigDataManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RemoteConfigDataManagerFactory implements Factory<RemoteConfigDataManager> {
  private final Provider<PreferenceStorage> preferencesProvider;

  private RemoteConfigDataManagerFactory(Provider<PreferenceStorage> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static RemoteConfigDataManagerFactory create(
      Provider<PreferenceStorage> preferencesProvider) {
    return new RemoteConfigDataManagerFactory(preferencesProvider);
  }

  public static RemoteConfigDataManager provideRemoteConfigDataManager(
      PreferenceStorage preferences) {
    // Throws NullPointerException if the module method returns null, so a missing manager fails at
    // injection time.
    return Preconditions.checkNotNullFromProvides(
        RemoteConfigModule.provideRemoteConfigDataManager(preferences));
  }

  @Override
  public RemoteConfigDataManager get() {
    return provideRemoteConfigDataManager(preferencesProvider.get());
  }
}
