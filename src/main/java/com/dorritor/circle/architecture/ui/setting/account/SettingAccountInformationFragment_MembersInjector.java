/*
 * Fills the dependency fields of a SettingAccountInformationFragment after the object already
 * exists. Three providers are stored when the injector is built. Each injectMembers call pulls one
 * value from each provider and writes it into the fragment. The two fields inherited from the base
 * fragment are set through NewBaseFragment_MembersInjector, and the fragment's own vmp field is
 * set by injectVmp.
 */
package com.dorritor.circle.architecture.ui.setting.account;

import androidx.lifecycle.ViewModelProvider;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;
import com.dorritor.circle.architecture.base.NewBaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SettingAccountInformationFragment_MembersInjector implements MembersInjector<SettingAccountInformationFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<ViewModelProvider.Factory> vmpProvider;

  /**
   * Only stores the three providers and checks none of them; a null provider fails later, when
   * injectMembers calls get on it.
   */
  public SettingAccountInformationFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ViewModelProvider.Factory> vmpProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.vmpProvider = vmpProvider;
  }

  public static MembersInjector<SettingAccountInformationFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ViewModelProvider.Factory> vmpProvider) {
    return new SettingAccountInformationFragment_MembersInjector(androidInjectorProvider, analyticsHelperProvider, vmpProvider);
  }

  /**
   * Every call asks each provider again, so one injector can fill many fragments, and each
   * fragment gets whatever the providers return at that moment; the base-class fields are written
   * before vmp.
   */
  @Override
  public void injectMembers(SettingAccountInformationFragment instance) {
    NewBaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    NewBaseFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectVmp(instance, vmpProvider.get());
  }

  /**
   * Public and static, so vmp can be set without an injector instance; it assigns the value as
   * given, with no null check, and needs vmp to be visible in this package.
   */
  public static void injectVmp(SettingAccountInformationFragment instance, ViewModelProvider.Factory vmp) {
    instance.vmp = vmp;
  }
}
