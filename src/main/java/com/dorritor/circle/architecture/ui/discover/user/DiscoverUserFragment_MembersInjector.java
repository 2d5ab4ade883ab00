/*
 * Fills the injected fields of a DiscoverUserFragment: injectMembers takes one value from each of
 * three providers, hands the first two to NewBaseFragment_MembersInjector's static setters and
 * stores the third in the fragment's vpm field. The providers are captured once at construction
 * and read again on every injectMembers call, so whether two fragments share an object depends
 * only on how each provider is scoped.
 */
package com.dorritor.circle.architecture.ui.discover.user;

import androidx.lifecycle.ViewModelProvider;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;
import com.dorritor.circle.architecture.base.NewBaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class DiscoverUserFragment_MembersInjector implements MembersInjector<DiscoverUserFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<ViewModelProvider.Factory> vpmProvider;

  public DiscoverUserFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider, Provider<ViewModelProvider.Factory> vpmProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.vpmProvider = vpmProvider;
  }

  public static MembersInjector<DiscoverUserFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider, Provider<ViewModelProvider.Factory> vpmProvider) {
    return new DiscoverUserFragment_MembersInjector(androidInjectorProvider, analyticsHelperProvider, vpmProvider);
  }

  @Override
  public void injectMembers(DiscoverUserFragment instance) {
    // The two fields on the NewBaseFragment side go through that class's static setters, so this
    // class writes only vpm itself.
    NewBaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    NewBaseFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectVpm(instance, vpmProvider.get());
  }

  /**
   * Assigns the field directly with no null check, so a null factory coming from the provider is
   * stored as is.
   */
  public static void injectVpm(DiscoverUserFragment instance, ViewModelProvider.Factory vpm) {
    instance.vpm = vpm;
  }
}
