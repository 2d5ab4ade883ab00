/*
 * Sets four dependencies on a VeldeNixHomeFragment. The android injector and analytics helper go
 * through NewBaseFragment_MembersInjector's static setters, and preferenceStorage and
 * viewModelFactory go through this class's own static setters. The providers are stored at
 * construction and resolved only inside injectMembers, with one get() per provider per call. The
 * static setters let callers that already hold resolved values make the same assignments without
 * the providers.
 */
package com.dorritor.circle.architecture.ui.veldenix;

import androidx.lifecycle.ViewModelProvider;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;
import com.dorritor.circle.architecture.base.NewBaseFragment_MembersInjector;
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Injects a VeldeNixHomeFragment. The base-fragment fields go first, then preferenceStorage,
 * then viewModelFactory.
 */
public final class VeldeNixHomeFragment_MembersInjector implements MembersInjector<VeldeNixHomeFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  /**
   * Typed to the PreferenceStorage interface, whereas VeldeNixHomeViewModel_Factory asks for the
   * concrete SharedPreferenceStorage. The injector treats these as two separate bindings.
   */
  private final Provider<PreferenceStorage> preferenceStorageProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public VeldeNixHomeFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<PreferenceStorage> preferenceStorageProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<VeldeNixHomeFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<PreferenceStorage> preferenceStorageProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new VeldeNixHomeFragment_MembersInjector(androidInjectorProvider, analyticsHelperProvider, preferenceStorageProvider, viewModelFactoryProvider);
  }

  /**
   * Each call resolves fresh values from the providers, so injecting the same fragment twice
   * overwrites all four fields with whatever the providers return the second time.
   */
  @Override
  public void injectMembers(VeldeNixHomeFragment instance) {
    NewBaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    NewBaseFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectPreferenceStorage(instance, preferenceStorageProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectPreferenceStorage(VeldeNixHomeFragment instance,
      PreferenceStorage preferenceStorage) {
    // Writes the field directly with no null check, so preferenceStorage must be accessible from
    // this package.
    instance.preferenceStorage = preferenceStorage;
  }

  public static void injectViewModelFactory(VeldeNixHomeFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
