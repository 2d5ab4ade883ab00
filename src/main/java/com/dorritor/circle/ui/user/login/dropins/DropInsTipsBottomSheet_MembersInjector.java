/*
 * Fills the injected fields of a DropInsTipsBottomSheet. injectMembers resolves each of the three
 * providers once per call. The Android injector goes through BaseBottomSheetInjection's static
 * helper. The view model factory and the analytics helper are written straight into the sheet's
 * own fields by the static inject methods here. create only stores the providers, so nothing is
 * resolved until injectMembers runs.
 */
package com.dorritor.circle.ui.user.login.dropins;

import androidx.lifecycle.ViewModelProvider;

import analytics2.AnalyticsHelper;

import com.dorritor.circle.architecture.base.BaseBottomSheetInjection;

import dagger.android.DispatchingAndroidInjector;

import app.di.FragmentInjector;

import javax.inject.Provider;

public final class DropInsTipsBottomSheet_MembersInjector implements FragmentInjector {
  private final Provider androidInjectorProvider;

  private final Provider viewModelFactoryProvider;

  private final Provider analyticsHelperProvider;

  private DropInsTipsBottomSheet_MembersInjector(Provider androidInjectorProvider,
      Provider viewModelFactoryProvider, Provider analyticsHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public void injectMembers(Object instance) {
    // The cast comes first, so an instance of another type throws ClassCastException before any
    // field is set.
    injectMembers((DropInsTipsBottomSheet) instance);
  }

  public void injectMembers(DropInsTipsBottomSheet instance) {
    BaseBottomSheetInjection.injectAndroidInjector(instance, (DispatchingAndroidInjector) androidInjectorProvider.get());
    // Unlike the China login fragment injector, the analytics helper here is set by this class's
    // own injectAnalyticsHelper, because the field is declared on the sheet itself.
    injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
    injectAnalyticsHelper(instance, (AnalyticsHelper) analyticsHelperProvider.get());
  }

  public static FragmentInjector create(Provider androidInjectorProvider,
      Provider viewModelFactoryProvider, Provider analyticsHelperProvider) {
    return new DropInsTipsBottomSheet_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, analyticsHelperProvider);
  }

  public static void injectViewModelFactory(DropInsTipsBottomSheet instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAnalyticsHelper(DropInsTipsBottomSheet instance,
      AnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }
}
