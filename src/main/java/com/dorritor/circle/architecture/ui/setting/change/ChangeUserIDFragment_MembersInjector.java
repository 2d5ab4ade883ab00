/*
 * Fills a ChangeUserIDFragment's injectable fields from three providers stored at construction.
 * injectMembers hands the dispatching Android injector and the analytics helper to the
 * base-fragment injector's static setters, then sets the fragment's own vmp field. Each call asks
 * every provider again, so whether fragments share these objects depends on how the providers are
 * scoped.
 */
package com.dorritor.circle.architecture.ui.setting.change;

import androidx.lifecycle.ViewModelProvider;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;
import com.dorritor.circle.architecture.base.NewBaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ChangeUserIDFragment_MembersInjector implements MembersInjector<ChangeUserIDFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<ViewModelProvider.Factory> vmpProvider;

  public ChangeUserIDFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ViewModelProvider.Factory> vmpProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.vmpProvider = vmpProvider;
  }

  public static MembersInjector<ChangeUserIDFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ViewModelProvider.Factory> vmpProvider) {
    return new ChangeUserIDFragment_MembersInjector(androidInjectorProvider, analyticsHelperProvider, vmpProvider);
  }

  /**
   * Base-class fields are set before vmp, and if a provider throws, the fields after it stay
   * unassigned.
   */
  @Override
  public void injectMembers(ChangeUserIDFragment instance) {
    // These two fields are declared on NewBaseFragment, so they are set through that class's
    // injector rather than here.
    NewBaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    NewBaseFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectVmp(instance, vmpProvider.get());
  }

  /**
   * Static so vmp can be set on its own, and it writes the field directly, so vmp must stay
   * visible from this package.
   */
  public static void injectVmp(ChangeUserIDFragment instance, ViewModelProvider.Factory vmp) {
    instance.vmp = vmp;
  }
}
