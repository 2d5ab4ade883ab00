/*
 * Exposes the MainApplication as a Context. get pulls the application from its provider and hands
 * it to AppModule.INSTANCE.providesContext, rejecting a null result.
 */
package com.dorritor.circle.architecture.di;

import android.content.Context;

import com.dorritor.circle.architecture.MainApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesContextFactory implements Factory<Context> {
  /**
   * The application object this factory reads its Context from. Whatever this provider yields is
   * what every Context consumer wired to this factory sees.
   */
  private final Provider<MainApplication> applicationProvider;

  public AppModule_ProvidesContextFactory(Provider<MainApplication> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return providesContext(applicationProvider.get());
  }

  public static AppModule_ProvidesContextFactory create(
      Provider<MainApplication> applicationProvider) {
    return new AppModule_ProvidesContextFactory(applicationProvider);
  }

  public static Context providesContext(MainApplication application) {
    // A null Context from the module throws here rather than at first use.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesContext(application));
  }
}
