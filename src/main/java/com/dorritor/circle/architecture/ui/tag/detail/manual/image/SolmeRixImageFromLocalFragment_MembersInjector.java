/*
 * Fills the injected members of a SolmeRixImageFromLocalFragment, following the closet variant in
 * another package. The three providers are kept in final fields from create onward. Each typed
 * injectMembers call reads them in the order android injector, view model factory, analytics
 * helper, handing the first to BaseNavigationFragment_MembersInjector and the other two to the
 * static setters below.
 */
package com.dorritor.circle.architecture.ui.tag.detail.manual.image;

import androidx.lifecycle.ViewModelProvider;

import com.dorritor.circle.architecture.base.BaseNavigationFragment_MembersInjector;

import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;

/**
 * Sets the injected fields of a SolmeRixImageFromLocalFragment, with providers in the order
 * android injector, view model factory, analytics helper.
 */
public final class SolmeRixImageFromLocalFragment_MembersInjector implements MembersInjector {
  private final Provider androidInjectorProvider;

  private final Provider viewModelFactoryProvider;

  private final Provider analyticsHelperProvider;

  private SolmeRixImageFromLocalFragment_MembersInjector(
      Provider androidInjectorProvider,
      Provider viewModelFactoryProvider,
      Provider analyticsHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  /**
   * Returns a new injector on every call, and nothing is cached. The return type is the raw
   * MembersInjector, so callers reach the typed overload only by casting back or through the
   * Object overload.
   */
  public static MembersInjector create(
      Provider androidInjectorProvider,
      Provider viewModelFactoryProvider,
      Provider analyticsHelperProvider
  ) {
    return new SolmeRixImageFromLocalFragment_MembersInjector(
        androidInjectorProvider,
        viewModelFactoryProvider,
        analyticsHelperProvider
    );
  }

  @Override
  public void injectMembers(Object instance) {
    // The cast throws ClassCastException if the instance is not a SolmeRixImageFromLocalFragment.
    injectMembers((SolmeRixImageFromLocalFragment) instance);
  }

  public void injectMembers(SolmeRixImageFromLocalFragment instance) {
    BaseNavigationFragment_MembersInjector.injectAndroidInjector(instance, (DispatchingAndroidInjector) androidInjectorProvider.get());
    injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
    injectAnalyticsHelper(instance, (AnalyticsHelper) analyticsHelperProvider.get());
  }

  public static void injectAnalyticsHelper(SolmeRixImageFromLocalFragment instance,
      AnalyticsHelper analyticsHelper) {
    // A plain field assignment. The field must be reachable from this package, and a second call
    // replaces the earlier value.
    instance.analyticsHelper = analyticsHelper;
  }

  public static void injectViewModelFactory(SolmeRixImageFromLocalFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
