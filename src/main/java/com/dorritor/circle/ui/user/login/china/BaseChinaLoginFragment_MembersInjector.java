/*
 * Fills the injected fields of a BaseChinaLoginFragment from three providers. injectMembers
 * resolves each provider once per call. It writes the Android injector and the analytics helper
 * through BaseFragmentInjection's static helpers, then sets viewModelProvider through
 * injectViewModelProvider. The Object overload casts its argument, so any other type throws
 * ClassCastException.
 */
package com.dorritor.circle.ui.user.login.china;

import androidx.lifecycle.ViewModelProvider;

import analytics2.AnalyticsHelper;

import com.dorritor.circle.architecture.base.BaseFragmentInjection;

import dagger.android.DispatchingAndroidInjector;

import app.di.FragmentInjector;

import javax.inject.Provider;

public final class BaseChinaLoginFragment_MembersInjector implements FragmentInjector {
  private final Provider androidInjectorProvider;

  private final Provider analyticsHelperProvider;

  private final Provider viewModelProvider;

  private BaseChinaLoginFragment_MembersInjector(
      Provider androidInjectorProvider,
      Provider analyticsHelperProvider, Provider viewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public void injectMembers(Object instance) {
    injectMembers((BaseChinaLoginFragment) instance);
  }

  public void injectMembers(BaseChinaLoginFragment instance) {
    // The fields shared with the base fragment are set first and the fragment's own field last;
    // every injectMembers call asks each provider again.
    BaseFragmentInjection.injectAndroidInjector(instance, (DispatchingAndroidInjector) androidInjectorProvider.get());
    BaseFragmentInjection.injectAnalyticsHelper(instance, (AnalyticsHelper) analyticsHelperProvider.get());
    injectViewModelProvider(instance, (ViewModelProvider.Factory) viewModelProvider.get());
  }

  public static FragmentInjector create(
      Provider androidInjectorProvider,
      Provider analyticsHelperProvider, Provider viewModelProvider) {
    return new BaseChinaLoginFragment_MembersInjector(androidInjectorProvider, analyticsHelperProvider, viewModelProvider);
  }

  public static void injectViewModelProvider(BaseChinaLoginFragment instance,
      ViewModelProvider.Factory viewModelProvider) {
    // Writes the field directly with no null check, so a null factory is stored as it is.
    instance.viewModelProvider = viewModelProvider;
  }
}
