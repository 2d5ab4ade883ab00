/*
 * Builds the GoogleLocationService from a Context. get resolves the Context and then calls
 * AppModule.INSTANCE.providesGooglePlayLocationService.
 */
package com.dorritor.circle.architecture.di;

import android.content.Context;

import com.dorritor.circle.architecture.data.repositories.post.GoogleLocationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesGooglePlayLocationServiceFactory implements Factory<GoogleLocationService> {
  /**
   * The Context source is read lazily on each get call, not at construction.
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvidesGooglePlayLocationServiceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GoogleLocationService get() {
    // Nothing is cached, so each call yields whatever the module method returns for the freshly
    // obtained Context.
    return providesGooglePlayLocationService(contextProvider.get());
  }

  public static AppModule_ProvidesGooglePlayLocationServiceFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvidesGooglePlayLocationServiceFactory(contextProvider);
  }

  public static GoogleLocationService providesGooglePlayLocationService(Context context) {
    // checkNotNullFromProvides turns a null from the module into an immediate
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesGooglePlayLocationService(context));
  }
}
