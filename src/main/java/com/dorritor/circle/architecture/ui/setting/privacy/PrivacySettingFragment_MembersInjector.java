/*
 * Injects a PrivacySettingFragment's fields from three providers captured at construction.
 * injectMembers first fills the inherited Android injector and analytics helper through
 * NewBaseFragment_MembersInjector. It then sets the fragment's viewModelProvider field to a
 * ViewModelProvider.Factory. Each provider is queried once per injectMembers call, and nothing is
 * cached between calls.
 */
package com.dorritor.circle.architecture.ui.setting.privacy;

import androidx.lifecycle.ViewModelProvider;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;
import com.dorritor.circle.architecture.base.NewBaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PrivacySettingFragment_MembersInjector implements MembersInjector<PrivacySettingFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  /**
   * Holds a provider of ViewModelProvider.Factory; the result of its get() is what goes into the
   * fragment's viewModelProvider field.
   */
  private final Provider<ViewModelProvider.Factory> viewModelProvider;

  public PrivacySettingFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ViewModelProvider.Factory> viewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<PrivacySettingFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ViewModelProvider.Factory> viewModelProvider) {
    return new PrivacySettingFragment_MembersInjector(androidInjectorProvider, analyticsHelperProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(PrivacySettingFragment instance) {
    NewBaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    NewBaseFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectViewModelProvider(instance, viewModelProvider.get());
  }

  /**
   * Writes the factory into the fragment field exactly as passed. Being static, it can be called
   * without an injector instance, and it does no null check.
   */
  public static void injectViewModelProvider(PrivacySettingFragment instance,
      ViewModelProvider.Factory viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
