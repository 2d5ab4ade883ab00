/*
 * Fills the injected members of a ClosetSolmeRixFragment, in the same way and order as the
 * SolmeRixFragment injector. Its three providers are fixed at create and read once per
 * injectMembers call. Injecting the same fragment twice therefore asks each provider again and
 * overwrites the fields with whatever the providers return at that time.
 */
package com.dorritor.circle.architecture.ui.tag.detail.manual.closet;

import androidx.lifecycle.ViewModelProvider;

import com.dorritor.circle.architecture.base.BaseNavigationFragment_MembersInjector;

import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;

/**
 * Sets the injected fields of a ClosetSolmeRixFragment, with providers in the order android
 * injector, view model factory, analytics helper.
 */
public final class ClosetSolmeRixFragment_MembersInjector implements MembersInjector {
  private final Provider androidInjectorProvider;

  private final Provider viewModelFactoryProvider;

  private final Provider analyticsHelperProvider;

  private ClosetSolmeRixFragment_MembersInjector(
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
    return new ClosetSolmeRixFragment_MembersInjector(
        androidInjectorProvider,
        viewModelFactoryProvider,
        analyticsHelperProvider
    );
  }

  @Override
  public void injectMembers(Object instance) {
    // The cast throws ClassCastException if the instance is not a ClosetSolmeRixFragment.
    injectMembers((ClosetSolmeRixFragment) instance);
  }

  public void injectMembers(ClosetSolmeRixFragment instance) {
    // The android injector goes through BaseNavigationFragment_MembersInjector's helper, not
    // through a setter of this class. The view model factory and analytics helper follow, in the
    // order their providers were passed to create.
    BaseNavigationFragment_MembersInjector.injectAndroidInjector(instance, (DispatchingAndroidInjector) androidInjectorProvider.get());
    injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
    injectAnalyticsHelper(instance, (AnalyticsHelper) analyticsHelperProvider.get());
  }

  public static void injectAnalyticsHelper(ClosetSolmeRixFragment instance,
      AnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }

  public static void injectViewModelFactory(ClosetSolmeRixFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Public and static, so a caller that already holds a value can set this one field without
    // building an injector. The field must stay accessible to this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
