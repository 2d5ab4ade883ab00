package app.di;

import app.preference.RenleriaPreferences;
import com.dorritor.circle.architecture.data.config.RemoteConfigDataManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for the remote config manager. Each get() builds a new instance from the current
 * preferences, with no caching here.
 */
public final class RemoteConfigDataManagerFactory implements Factory<RemoteConfigDataManager> {
  private final Provider<RenleriaPreferences> preferencesProvider;

  private RemoteConfigDataManagerFactory(Provider<RenleriaPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static RemoteConfigDataManagerFactory create(
      Provider<RenleriaPreferences> preferencesProvider) {
    return new RemoteConfigDataManagerFactory(preferencesProvider);
  }

  public static RemoteConfigDataManager provideRemoteConfigDataManager(
      RenleriaPreferences preferences) {
    // A null from the module method fails here, so a misconfigured binding surfaces at injection
    // time.
    return Preconditions.checkNotNullFromProvides(
        RemoteConfigModule.provideRemoteConfigDataManager(preferences));
  }

  @Override
  public RemoteConfigDataManager get() {
    return provideRemoteConfigDataManager(preferencesProvider.get());
  }
}
