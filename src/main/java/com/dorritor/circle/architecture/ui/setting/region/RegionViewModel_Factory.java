/*
 * Builds a RegionViewModel from shared-preference storage and an analytics helper. get() reads
 * both providers and passes the values to newInstance, which calls the constructor, so each call
 * to get() yields a new view model. create wraps the two providers in a factory that holds them
 * until get() is called.
 */
package com.dorritor.circle.architecture.ui.setting.region;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;
import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegionViewModel_Factory implements Factory<RegionViewModel> {
  private final Provider<SharedPreferenceStorage> preferenceStorageProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public RegionViewModel_Factory(Provider<SharedPreferenceStorage> preferenceStorageProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public RegionViewModel get() {
    // Nothing is cached here, so every call builds a separate RegionViewModel.
    return newInstance(preferenceStorageProvider.get(), analyticsHelperProvider.get());
  }

  public static RegionViewModel_Factory create(
      Provider<SharedPreferenceStorage> preferenceStorageProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new RegionViewModel_Factory(preferenceStorageProvider, analyticsHelperProvider);
  }

  /**
   * Static so callers that already hold both dependencies can build the view model without going
   * through providers.
   */
  public static RegionViewModel newInstance(SharedPreferenceStorage preferenceStorage,
      AnalyticsHelper analyticsHelper) {
    return new RegionViewModel(preferenceStorage, analyticsHelper);
  }
}
