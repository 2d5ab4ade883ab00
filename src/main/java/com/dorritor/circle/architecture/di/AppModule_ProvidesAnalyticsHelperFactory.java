/*
 * Supplies an AnalyticsHelper by resolving a Context from its provider and passing it to
 * AppModule.INSTANCE.providesAnalyticsHelper.
 */
package com.dorritor.circle.architecture.di;

import android.content.Context;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesAnalyticsHelperFactory implements Factory<AnalyticsHelper> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvidesAnalyticsHelperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalyticsHelper get() {
    // Each call asks the provider for a Context again and builds a new helper, because this
    // factory caches nothing.
    return providesAnalyticsHelper(contextProvider.get());
  }

  public static AppModule_ProvidesAnalyticsHelperFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvidesAnalyticsHelperFactory(contextProvider);
  }

  public static AnalyticsHelper providesAnalyticsHelper(Context context) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a null
    // helper never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesAnalyticsHelper(context));
  }
}
