/*
 * Injects a BaseTipsFragment in three steps on each injectMembers call: the inherited Android
 * injector, then the inherited analytics helper, both set through NewBaseFragment's static
 * injectors, and last the fragment's own ViewModelProvider.Factory field, vpm.
 */
package com.dorritor.circle.architecture.ui.user.profile.info.baseoutfit;

import androidx.lifecycle.ViewModelProvider;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;
import com.dorritor.circle.architecture.base.NewBaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseTipsFragment_MembersInjector implements MembersInjector<BaseTipsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<ViewModelProvider.Factory> vpmProvider;

  /**
   * The constructor keeps the providers unresolved; values are fetched only inside injectMembers,
   * with one get() per provider per call.
   */
  public BaseTipsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ViewModelProvider.Factory> vpmProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.vpmProvider = vpmProvider;
  }

  /**
   * Like the constructor, create() returns a fresh injector on every call.
   */
  public static MembersInjector<BaseTipsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ViewModelProvider.Factory> vpmProvider) {
    return new BaseTipsFragment_MembersInjector(androidInjectorProvider, analyticsHelperProvider, vpmProvider);
  }

  @Override
  public void injectMembers(BaseTipsFragment instance) {
    NewBaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    NewBaseFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectVpm(instance, vpmProvider.get());
  }

  /**
   * This is a plain field write with no null check, so passing null leaves vpm null. The field
   * must be accessible from this package for this code to compile.
   */
  public static void injectVpm(BaseTipsFragment instance, ViewModelProvider.Factory vpm) {
    instance.vpm = vpm;
  }
}
