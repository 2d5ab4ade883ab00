/*
 * Fills the injected members of a ClosetSolmeRixImageFromLocalFragment from three providers stored
 * at creation. A call to the Object overload is cast and routed to the typed overload. That
 * overload gets one value from each provider, hands the android injector to
 * BaseNavigationFragment_MembersInjector, and hands the view model factory and then the analytics
 * helper to this class's own static setters.
 */
package com.dorritor.circle.architecture.ui.tag.detail.manual.closet;

import androidx.lifecycle.ViewModelProvider;

import com.dorritor.circle.architecture.base.BaseNavigationFragment_MembersInjector;

import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;

/**
 * Sets the injected fields of a ClosetSolmeRixImageFromLocalFragment. The constructor order is
 * android injector, view model factory, analytics helper.
 */
public final class ClosetSolmeRixImageFromLocalFragment_MembersInjector implements MembersInjector {
  private final Provider androidInjectorProvider;

  private final Provider viewModelFactoryProvider;

  private final Provider analyticsHelperProvider;

  private ClosetSolmeRixImageFromLocalFragment_MembersInjector(
      Provider androidInjectorProvider,
      Provider viewModelFactoryProvider,
      Provider analyticsHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  /**
   * No argument is checked here. A null provider shows up only as a NullPointerException when
   * injectMembers calls get on it.
   */
  public static MembersInjector create(
      Provider androidInjectorProvider,
      Provider viewModelFactoryProvider,
      Provider analyticsHelperProvider
  ) {
    return new ClosetSolmeRixImageFromLocalFragment_MembersInjector(
        androidInjectorProvider,
        viewModelFactoryProvider,
        analyticsHelperProvider
    );
  }

  @Override
  public void injectMembers(Object instance) {
    // The cast throws ClassCastException if the instance is not a
    // ClosetSolmeRixImageFromLocalFragment.
    injectMembers((ClosetSolmeRixImageFromLocalFragment) instance);
  }

  public void injectMembers(ClosetSolmeRixImageFromLocalFragment instance) {
    BaseNavigationFragment_MembersInjector.injectAndroidInjector(instance, (DispatchingAndroidInjector) androidInjectorProvider.get());
    // Each value is cast from the raw provider result. A provider bound to the wrong type fails
    // here with ClassCastException, after the earlier fields have already been set.
    injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
    injectAnalyticsHelper(instance, (AnalyticsHelper) analyticsHelperProvider.get());
  }

  public static void injectAnalyticsHelper(ClosetSolmeRixImageFromLocalFragment instance,
      AnalyticsHelper analyticsHelper) {
    // Stores the reference it is given, null included.
    instance.analyticsHelper = analyticsHelper;
  }

  public static void injectViewModelFactory(ClosetSolmeRixImageFromLocalFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
