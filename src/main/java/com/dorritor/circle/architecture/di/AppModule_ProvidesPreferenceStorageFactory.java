/*
 * Produces the PreferenceStorage binding. get resolves a Context and passes it to
 * AppModule.INSTANCE.providesPreferenceStorage, and a null result is rejected.
 */
package com.dorritor.circle.architecture.di;

import android.content.Context;

import com.dorritor.circle.architecture.data.prefs.PreferenceStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesPreferenceStorageFactory implements Factory<PreferenceStorage> {
  /**
   * Only the Context is needed; the provider is queried again on each get call.
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvidesPreferenceStorageFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceStorage get() {
    // This factory keeps no instance, so any sharing of one storage comes from scoping elsewhere.
    return providesPreferenceStorage(contextProvider.get());
  }

  public static AppModule_ProvidesPreferenceStorageFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvidesPreferenceStorageFactory(contextProvider);
  }

  public static PreferenceStorage providesPreferenceStorage(Context context) {
    // A null storage from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesPreferenceStorage(context));
  }
}
