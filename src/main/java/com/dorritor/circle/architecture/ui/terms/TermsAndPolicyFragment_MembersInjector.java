/*
 * Fills the injected fields of TermsAndPolicyFragment. injectMembers() first sets the two fields
 * owned by the NewBaseFragment base class through that class's own injector. It then sets the
 * fragment's view model factory and preference storage. Each value is taken from its provider at
 * injection time, so injecting twice can give different objects if the bindings are unscoped. The
 * static inject methods let other code or tests set one field at a time.
 */
package com.dorritor.circle.architecture.ui.terms;

import androidx.lifecycle.ViewModelProvider;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;
import com.dorritor.circle.architecture.base.NewBaseFragment_MembersInjector;
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class TermsAndPolicyFragment_MembersInjector implements MembersInjector<TermsAndPolicyFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PreferenceStorage> preferenceStorageProvider;

  /**
   * The four providers are stored here; none is resolved until injectMembers() runs.
   */
  public TermsAndPolicyFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferenceStorage> preferenceStorageProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
  }

  public static MembersInjector<TermsAndPolicyFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferenceStorage> preferenceStorageProvider) {
    return new TermsAndPolicyFragment_MembersInjector(androidInjectorProvider, analyticsHelperProvider, viewModelFactoryProvider, preferenceStorageProvider);
  }

  @Override
  public void injectMembers(TermsAndPolicyFragment instance) {
    // Base-class fields go through NewBaseFragment_MembersInjector, so one piece of assignment
    // code serves every subclass of that base.
    NewBaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    NewBaseFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPreferenceStorage(instance, preferenceStorageProvider.get());
  }

  /**
   * Assigns the field directly, so viewModelFactory has to be visible from this package.
   */
  public static void injectViewModelFactory(TermsAndPolicyFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Stores the PreferenceStorage value in the fragment's fragmentHelper field. Any code reading
   * that field gets this storage object.
   */
  public static void injectPreferenceStorage(TermsAndPolicyFragment instance,
      PreferenceStorage preferenceStorage) {
    instance.fragmentHelper = preferenceStorage;
  }
}
