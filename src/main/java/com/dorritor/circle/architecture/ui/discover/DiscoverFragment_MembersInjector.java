/*
 * Sets the injectable fields of a DiscoverFragment that already exists. The three providers are
 * stored once, through the constructor or the static create method. Each injectMembers call then
 * pulls one value from every provider and writes it into the fragment. The two base-class fields
 * go through NewBaseFragment_MembersInjector, and the fragment's own vpm field goes through
 * injectVpm.
 */
package com.dorritor.circle.architecture.ui.discover;

import androidx.lifecycle.ViewModelProvider;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;
import com.dorritor.circle.architecture.base.NewBaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class DiscoverFragment_MembersInjector implements MembersInjector<DiscoverFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<ViewModelProvider.Factory> vpmProvider;

  public DiscoverFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ViewModelProvider.Factory> vpmProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.vpmProvider = vpmProvider;
  }

  public static MembersInjector<DiscoverFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ViewModelProvider.Factory> vpmProvider) {
    return new DiscoverFragment_MembersInjector(androidInjectorProvider, analyticsHelperProvider, vpmProvider);
  }

  @Override
  public void injectMembers(DiscoverFragment instance) {
    // Base-class fields are filled before the fragment's own field. get() runs on every call, so
    // each fragment receives whatever the providers return at that moment.
    NewBaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    NewBaseFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectVpm(instance, vpmProvider.get());
  }

  /**
   * Assigns the field directly, so vpm must stay non-private and reachable from this package.
   * Because the method is static, vpm can also be set without building an injector.
   */
  public static void injectVpm(DiscoverFragment instance, ViewModelProvider.Factory vpm) {
    instance.vpm = vpm;
  }
}
