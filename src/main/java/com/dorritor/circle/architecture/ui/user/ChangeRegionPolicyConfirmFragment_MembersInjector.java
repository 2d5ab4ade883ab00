/*
 * Fills the injectable fields of a ChangeRegionPolicyConfirmFragment under Dagger's
 * MembersInjector contract. Three providers are captured at construction, and injectMembers draws
 * one value from each. It writes the two fields the fragment inherits through
 * NewBaseFragment_MembersInjector, then sets the fragment's own vmp field through injectVmp.
 */
package com.dorritor.circle.architecture.ui.user;

import androidx.lifecycle.ViewModelProvider;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;
import com.dorritor.circle.architecture.base.NewBaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ChangeRegionPolicyConfirmFragment_MembersInjector implements MembersInjector<ChangeRegionPolicyConfirmFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<ViewModelProvider.Factory> vmpProvider;

  public ChangeRegionPolicyConfirmFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ViewModelProvider.Factory> vmpProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.vmpProvider = vmpProvider;
  }

  /**
   * Static factory with the same result as the constructor given the same three providers.
   */
  public static MembersInjector<ChangeRegionPolicyConfirmFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ViewModelProvider.Factory> vmpProvider) {
    return new ChangeRegionPolicyConfirmFragment_MembersInjector(androidInjectorProvider, analyticsHelperProvider, vmpProvider);
  }

  @Override
  public void injectMembers(ChangeRegionPolicyConfirmFragment instance) {
    // The inherited members are set before the fragment's own field. Each provider's get() runs
    // once per injectMembers call, so if a provider hands out new objects, each fragment receives
    // its own instance.
    NewBaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    NewBaseFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectVmp(instance, vmpProvider.get());
  }

  public static void injectVmp(ChangeRegionPolicyConfirmFragment instance,
      ViewModelProvider.Factory vmp) {
    // This is a plain field write, so vmp must stay visible to this package; making it private
    // would stop this assignment from compiling.
    instance.vmp = vmp;
  }
}
