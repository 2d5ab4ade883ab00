/*
 * Fills a TermsOfUseFragment's injectable fields from three providers. The two fields that belong
 * to the base fragment are set through NewBaseFragment_MembersInjector, and vmp is set here. The
 * providers are stored when the injector is built, either directly or via create. Each provider is
 * asked for a value only while injectMembers runs, so a fragment receives whatever its provider
 * returns at that moment.
 */
package com.dorritor.circle.architecture.ui.user.terms;

import androidx.lifecycle.ViewModelProvider;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;
import com.dorritor.circle.architecture.base.NewBaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class TermsOfUseFragment_MembersInjector implements MembersInjector<TermsOfUseFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<ViewModelProvider.Factory> vmpProvider;

  public TermsOfUseFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ViewModelProvider.Factory> vmpProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.vmpProvider = vmpProvider;
  }

  public static MembersInjector<TermsOfUseFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ViewModelProvider.Factory> vmpProvider) {
    return new TermsOfUseFragment_MembersInjector(androidInjectorProvider, analyticsHelperProvider, vmpProvider);
  }

  /**
   * Base-fragment fields are set before vmp. Each provider's get() runs once per call, so an
   * unscoped provider gives every injected fragment its own instance.
   */
  @Override
  public void injectMembers(TermsOfUseFragment instance) {
    NewBaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    NewBaseFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectVmp(instance, vmpProvider.get());
  }

  /**
   * Static, so a caller that already holds a resolved factory can assign it without an injector
   * instance. It writes the field directly, which requires vmp to be visible from this package.
   */
  public static void injectVmp(TermsOfUseFragment instance, ViewModelProvider.Factory vmp) {
    instance.vmp = vmp;
  }
}
