/*
 * Creates a FirebaseRemoteConfig from a FirebaseRemoteConfigSettings. get obtains the settings and
 * passes them to the static FirebaseModule.provideFirebaseRemoteConfig. The settings therefore
 * have to be resolvable before the config can be built.
 */
package com.dorritor.circle.architecture.di;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirebaseModule_ProvideFirebaseRemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
  /**
   * Where the settings come from; this can be wired to the settings factory in this package.
   */
  private final Provider<FirebaseRemoteConfigSettings> configSettingsProvider;

  public FirebaseModule_ProvideFirebaseRemoteConfigFactory(
      Provider<FirebaseRemoteConfigSettings> configSettingsProvider) {
    this.configSettingsProvider = configSettingsProvider;
  }

  @Override
  public FirebaseRemoteConfig get() {
    // Because the module method is static, no FirebaseModule instance is held or needed.
    return provideFirebaseRemoteConfig(configSettingsProvider.get());
  }

  public static FirebaseModule_ProvideFirebaseRemoteConfigFactory create(
      Provider<FirebaseRemoteConfigSettings> configSettingsProvider) {
    return new FirebaseModule_ProvideFirebaseRemoteConfigFactory(configSettingsProvider);
  }

  public static FirebaseRemoteConfig provideFirebaseRemoteConfig(
      FirebaseRemoteConfigSettings configSettings) {
    // A null config from the module throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(FirebaseModule.provideFirebaseRemoteConfig(configSettings));
  }
}
