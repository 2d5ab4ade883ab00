/*
 * Fills the injectable fields of a SettingFragment from three providers. injectMembers first sets
 * the android injector and the analytics helper through the static helpers of
 * NewBaseFragment_MembersInjector, then writes the ViewModelProvider.Factory into the fragment's
 * vmp field through injectVmp. Every call asks each provider for a value again, so whether
 * fragments share instances depends only on how those providers are scoped.
 */
package com.dorritor.circle.architecture.ui.setting;

import androidx.lifecycle.ViewModelProvider;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;
import com.dorritor.circle.architecture.base.NewBaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SettingFragment_MembersInjector implements MembersInjector<SettingFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<ViewModelProvider.Factory> vmpProvider;

  public SettingFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ViewModelProvider.Factory> vmpProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.vmpProvider = vmpProvider;
  }

  public static MembersInjector<SettingFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ViewModelProvider.Factory> vmpProvider) {
    return new SettingFragment_MembersInjector(androidInjectorProvider, analyticsHelperProvider, vmpProvider);
  }

  @Override
  public void injectMembers(SettingFragment instance) {
    // The two inherited fields are set before vmp, but none of the three assignments reads
    // another's value, so the order carries no data between them.
    NewBaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    NewBaseFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectVmp(instance, vmpProvider.get());
  }

  /**
   * Being static, this lets a caller that already holds a factory set the field without building
   * an injector. It assigns straight to the field, which therefore must not be private, and it
   * does no null check of its own.
   */
  public static void injectVmp(SettingFragment instance, ViewModelProvider.Factory vmp) {
    instance.vmp = vmp;
  }
}
