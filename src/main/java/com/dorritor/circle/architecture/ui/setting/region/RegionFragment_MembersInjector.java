/*
 * Fills the injectable fields of a RegionFragment from three providers, pulling a value from each
 * one at the moment injectMembers runs. The android injector and analytics helper are set first
 * through the base fragment's own static helpers. The view model factory field is set last through
 * this class's static helper, which other code can also call to set that single field directly.
 */
package com.dorritor.circle.architecture.ui.setting.region;

import androidx.lifecycle.ViewModelProvider;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;
import com.dorritor.circle.architecture.base.NewBaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class RegionFragment_MembersInjector implements MembersInjector<RegionFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<ViewModelProvider.Factory> viewModelProvider;

  public RegionFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ViewModelProvider.Factory> viewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<RegionFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ViewModelProvider.Factory> viewModelProvider) {
    return new RegionFragment_MembersInjector(androidInjectorProvider, analyticsHelperProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(RegionFragment instance) {
    // Base-class fields are written through NewBaseFragment_MembersInjector. This keeps the rules
    // for those fields in one place, and this class sets only the field RegionFragment declares
    // itself.
    NewBaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    NewBaseFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectViewModelProvider(instance, viewModelProvider.get());
  }

  /**
   * Assigns the field directly, so the field must be reachable from this package in
   * RegionFragment. No null check is made on the factory passed in.
   */
  public static void injectViewModelProvider(RegionFragment instance,
      ViewModelProvider.Factory viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
