/*
 * Fills the three injected members of a SolmeRixFragment. injectMembers takes one value from each
 * stored provider, passes the android injector to BaseNavigationFragment_MembersInjector's helper
 * and passes the other two to this class's static setters. Unlike the tag detail and search
 * injectors, the view model factory comes before the analytics helper here, both in create and in
 * the order the fields are set.
 */
package com.dorritor.circle.architecture.ui.tag.detail.manual;

import androidx.lifecycle.ViewModelProvider;

import com.dorritor.circle.architecture.base.BaseNavigationFragment_MembersInjector;

import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;

/**
 * Sets the injected fields of a SolmeRixFragment. Here the provider order is android injector,
 * view model factory, analytics helper.
 */
public final class SolmeRixFragment_MembersInjector implements MembersInjector {
  private final Provider androidInjectorProvider;

  private final Provider viewModelFactoryProvider;

  private final Provider analyticsHelperProvider;

  private SolmeRixFragment_MembersInjector(
      Provider androidInjectorProvider,
      Provider viewModelFactoryProvider,
      Provider analyticsHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector create(
      Provider androidInjectorProvider,
      Provider viewModelFactoryProvider,
      Provider analyticsHelperProvider) {
    // The arguments are passed through unchanged. A caller that uses the analytics-first order of
    // the other injectors would get ClassCastException in injectMembers rather than a compile
    // error, because the providers are raw.
    return new SolmeRixFragment_MembersInjector(
        androidInjectorProvider,
        viewModelFactoryProvider,
        analyticsHelperProvider
    );
  }

  @Override
  public void injectMembers(Object instance) {
    injectMembers((SolmeRixFragment) instance);
  }

  public void injectMembers(SolmeRixFragment instance) {
    BaseNavigationFragment_MembersInjector.injectAndroidInjector(instance, (DispatchingAndroidInjector) androidInjectorProvider.get());
    injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
    injectAnalyticsHelper(instance, (AnalyticsHelper) analyticsHelperProvider.get());
  }

  public static void injectAnalyticsHelper(SolmeRixFragment instance,
      AnalyticsHelper analyticsHelper) {
    // A direct field write with no null check. The field must not be private, since this class
    // reaches it from outside the fragment.
    instance.analyticsHelper = analyticsHelper;
  }

  public static void injectViewModelFactory(SolmeRixFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
