/*
 * Fills the three injected members of a TagItemDetailFragment from three providers held since
 * create. injectMembers pulls one value from each provider per call and hands it on: the android
 * injector goes to BaseNavigationFragment_MembersInjector's static helper, and the analytics
 * helper and view model factory go to this class's own static setters.
 */
package com.dorritor.circle.architecture.ui.tag.detail;

import androidx.lifecycle.ViewModelProvider;

import com.dorritor.circle.architecture.base.BaseNavigationFragment_MembersInjector;

import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;

public final class TagItemDetailFragment_MembersInjector implements MembersInjector {
  /**
   * The providers are raw types, so each value is cast where it is used in injectMembers. The
   * constructor and create take them in the order android injector, analytics helper, view model
   * factory.
   */
  private final Provider androidInjectorProvider;

  private final Provider analyticsHelperProvider;

  private final Provider viewModelFactoryProvider;

  private TagItemDetailFragment_MembersInjector(
      Provider androidInjectorProvider,
      Provider analyticsHelperProvider,
      Provider viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector create(
      Provider androidInjectorProvider,
      Provider analyticsHelperProvider,
      Provider viewModelFactoryProvider) {
    return new TagItemDetailFragment_MembersInjector(
        androidInjectorProvider, analyticsHelperProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    injectMembers((TagItemDetailFragment) instance);
  }

  public void injectMembers(TagItemDetailFragment instance) {
    // Each call asks every provider again, so whether two fragments share an instance is decided
    // by the provider, not here.
    BaseNavigationFragment_MembersInjector.injectAndroidInjector(instance, (DispatchingAndroidInjector) androidInjectorProvider.get());
    injectAnalyticsHelper(instance, (AnalyticsHelper) analyticsHelperProvider.get());
    injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
  }

  public static void injectAnalyticsHelper(TagItemDetailFragment instance,
      AnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }

  public static void injectViewModelFactory(TagItemDetailFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
