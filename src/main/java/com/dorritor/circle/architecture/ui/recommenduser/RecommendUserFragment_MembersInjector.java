/*
 * Injects RecommendUserFragment. injectMembers hands the Android injector and the analytics helper
 * to the NewBaseFragment injector, then sets the fragment's own vpm field with the view-model
 * factory. The providers are read only when injectMembers runs.
 */
package com.dorritor.circle.architecture.ui.recommenduser;

import androidx.lifecycle.ViewModelProvider;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;
import com.dorritor.circle.architecture.base.NewBaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class RecommendUserFragment_MembersInjector implements MembersInjector<RecommendUserFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<ViewModelProvider.Factory> vpmProvider;

  public RecommendUserFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ViewModelProvider.Factory> vpmProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.vpmProvider = vpmProvider;
  }

  public static MembersInjector<RecommendUserFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ViewModelProvider.Factory> vpmProvider) {
    return new RecommendUserFragment_MembersInjector(androidInjectorProvider, analyticsHelperProvider, vpmProvider);
  }

  @Override
  public void injectMembers(RecommendUserFragment instance) {
    // Inherited NewBaseFragment fields are set before vpm, so the base-class state is already in
    // place when the subclass field is written.
    NewBaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    NewBaseFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectVpm(instance, vpmProvider.get());
  }

  public static void injectVpm(RecommendUserFragment instance, ViewModelProvider.Factory vpm) {
    // vpm is written directly, so it must remain a non-private field reachable from this package;
    // null is not checked.
    instance.vpm = vpm;
  }
}
