/*
 * Fills the injectable fields of a RegionListFragment from three providers. injectMembers takes
 * one value from each provider, passes the Android injector and the analytics helper to the
 * NewBaseFragment_MembersInjector setters, then stores the view-model factory itself. The static
 * setter lets other injectors fill the same field without holding an instance of this class.
 */
package com.dorritor.circle.architecture.ui.region;

import androidx.lifecycle.ViewModelProvider;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;
import com.dorritor.circle.architecture.base.NewBaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class RegionListFragment_MembersInjector implements MembersInjector<RegionListFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<ViewModelProvider.Factory> viewModelProvider;

  public RegionListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ViewModelProvider.Factory> viewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<RegionListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ViewModelProvider.Factory> viewModelProvider) {
    return new RegionListFragment_MembersInjector(androidInjectorProvider, analyticsHelperProvider, viewModelProvider);
  }

  /**
   * Base-class fields are set before the fragment's own field. Each call asks every provider
   * again, so injecting the same fragment twice assigns whatever the providers return at that
   * time.
   */
  @Override
  public void injectMembers(RegionListFragment instance) {
    NewBaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    NewBaseFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectViewModelProvider(instance, viewModelProvider.get());
  }

  /**
   * Writes the field directly, so viewModelProvider on RegionListFragment must not be private for
   * this assignment to compile.
   */
  public static void injectViewModelProvider(RegionListFragment instance,
      ViewModelProvider.Factory viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
