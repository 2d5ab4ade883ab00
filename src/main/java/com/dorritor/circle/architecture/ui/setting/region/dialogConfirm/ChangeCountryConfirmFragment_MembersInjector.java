/*
 * Fills the injectable fields of a ChangeCountryConfirmFragment from three providers. The android
 * injector and the analytics helper are set through the static setters of
 * NewBaseFragment_MembersInjector, and the view-model factory goes straight into the fragment's
 * vmp field. The providers are stored at construction and are read only when injectMembers runs.
 */
package com.dorritor.circle.architecture.ui.setting.region.dialogConfirm;

import androidx.lifecycle.ViewModelProvider;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;
import com.dorritor.circle.architecture.base.NewBaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ChangeCountryConfirmFragment_MembersInjector implements MembersInjector<ChangeCountryConfirmFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<ViewModelProvider.Factory> vmpProvider;

  public ChangeCountryConfirmFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider, Provider<ViewModelProvider.Factory> vmpProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.vmpProvider = vmpProvider;
  }

  public static MembersInjector<ChangeCountryConfirmFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider, Provider<ViewModelProvider.Factory> vmpProvider) {
    return new ChangeCountryConfirmFragment_MembersInjector(androidInjectorProvider, analyticsHelperProvider, vmpProvider);
  }

  /**
   * Reads each provider once per call. If a provider throws, the fields assigned before it stay
   * assigned and the later ones stay unset.
   */
  @Override
  public void injectMembers(ChangeCountryConfirmFragment instance) {
    NewBaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    NewBaseFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectVmp(instance, vmpProvider.get());
  }

  /**
   * Public and static, so a caller that already holds a factory can set vmp without a provider. It
   * writes the field directly, so vmp cannot be private in the fragment.
   */
  public static void injectVmp(ChangeCountryConfirmFragment instance, ViewModelProvider.Factory vmp) {
    instance.vmp = vmp;
  }
}
