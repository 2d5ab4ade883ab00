/*
 * Fills the injectable fields of a ChangeLocationFragment from three providers. injectMembers
 * takes one value from each provider per call and assigns it. The Android injector and analytics
 * helper go through NewBaseFragment_MembersInjector's static setters, and the view-model factory
 * is written straight into the fragment's vpm field.
 */
package com.dorritor.circle.architecture.ui.ootd.changelocation;

import androidx.lifecycle.ViewModelProvider;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;
import com.dorritor.circle.architecture.base.NewBaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ChangeLocationFragment_MembersInjector implements MembersInjector<ChangeLocationFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<ViewModelProvider.Factory> vpmProvider;

  public ChangeLocationFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ViewModelProvider.Factory> vpmProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.vpmProvider = vpmProvider;
  }

  public static MembersInjector<ChangeLocationFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ViewModelProvider.Factory> vpmProvider) {
    return new ChangeLocationFragment_MembersInjector(androidInjectorProvider, analyticsHelperProvider, vpmProvider);
  }

  @Override
  public void injectMembers(ChangeLocationFragment instance) {
    // The two base-class fields are set first, through the base injector's static methods, so the
    // fragment's own vpm field is assigned last; if a provider throws here, the later fields stay
    // unset.
    NewBaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    NewBaseFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectVpm(instance, vpmProvider.get());
  }

  /**
   * Static, so a caller that already holds a ViewModelProvider.Factory can assign vpm without an
   * injector instance; the direct write needs vpm to be visible from this package.
   */
  public static void injectVpm(ChangeLocationFragment instance, ViewModelProvider.Factory vpm) {
    instance.vpm = vpm;
  }
}
