/*
 * Fills the injected members of an ItemDetailSearchFragment, following the tag detail injector.
 * Providers come in as android injector, analytics helper, view model factory, and injectMembers
 * sets the fields in that order. The first goes through BaseNavigationFragment_MembersInjector and
 * the other two through this class's static setters.
 */
package com.dorritor.circle.architecture.ui.tag.detail.search;

import androidx.lifecycle.ViewModelProvider;

import com.dorritor.circle.architecture.base.BaseNavigationFragment_MembersInjector;

import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;

public final class ItemDetailSearchFragment_MembersInjector implements MembersInjector {
  private final Provider androidInjectorProvider;

  private final Provider analyticsHelperProvider;

  private final Provider viewModelFactoryProvider;

  private ItemDetailSearchFragment_MembersInjector(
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
    return new ItemDetailSearchFragment_MembersInjector(
        androidInjectorProvider, analyticsHelperProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    // The cast throws ClassCastException for any other type, before any provider is asked for a
    // value.
    injectMembers((ItemDetailSearchFragment) instance);
  }

  public void injectMembers(ItemDetailSearchFragment instance) {
    BaseNavigationFragment_MembersInjector.injectAndroidInjector(instance, (DispatchingAndroidInjector) androidInjectorProvider.get());
    // If a provider throws or returns a value of the wrong type, the members set before it stay
    // set and the rest are left unchanged.
    injectAnalyticsHelper(instance, (AnalyticsHelper) analyticsHelperProvider.get());
    injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
  }

  public static void injectAnalyticsHelper(ItemDetailSearchFragment instance,
      AnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }

  public static void injectViewModelFactory(ItemDetailSearchFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Stores the factory without a null check. The field must not be private for this class to
    // reach it.
    instance.viewModelFactory = viewModelFactory;
  }
}
