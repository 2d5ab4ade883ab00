/*
 * Supplies FirebaseRemoteConfigSettings with no inputs by calling the static
 * FirebaseModule.provideFirebaseRemoteConfigSettings. create always returns the one shared
 * factory.
 */
package com.dorritor.circle.architecture.di;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseModule_ProvideFirebaseRemoteConfigSettingsFactory implements Factory<FirebaseRemoteConfigSettings> {
  @Override
  public FirebaseRemoteConfigSettings get() {
    return provideFirebaseRemoteConfigSettings();
  }

  public static FirebaseModule_ProvideFirebaseRemoteConfigSettingsFactory create() {
    // The factory has no state, so a single holder-initialized instance serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseRemoteConfigSettings provideFirebaseRemoteConfigSettings() {
    return Preconditions.checkNotNullFromProvides(FirebaseModule.provideFirebaseRemoteConfigSettings());
  }

  /**
   * The holder is loaded only on first use of create, which defers building the instance.
   */
  private static final class InstanceHolder {
    private static final FirebaseModule_ProvideFirebaseRemoteConfigSettingsFactory INSTANCE = new FirebaseModule_ProvideFirebaseRemoteConfigSettingsFactory();
  }
}
