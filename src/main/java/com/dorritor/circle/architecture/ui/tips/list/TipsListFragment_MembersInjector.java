/*
 * Fills the injectable fields of a TipsListFragment. injectMembers first sets the two fields
 * shared with the base fragment through that base's static helpers, then assigns the view model
 * factory to vpm. Each value is read from its provider at injection time.
 */
package com.dorritor.circle.architecture.ui.tips.list;

import androidx.lifecycle.ViewModelProvider;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;
import com.dorritor.circle.architecture.base.NewBaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class TipsListFragment_MembersInjector implements MembersInjector<TipsListFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<ViewModelProvider.Factory> vpmProvider;

  public TipsListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ViewModelProvider.Factory> vpmProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.vpmProvider = vpmProvider;
  }

  public static MembersInjector<TipsListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ViewModelProvider.Factory> vpmProvider) {
    return new TipsListFragment_MembersInjector(androidInjectorProvider, analyticsHelperProvider, vpmProvider);
  }

  @Override
  public void injectMembers(TipsListFragment instance) {
    // The android injector and analytics helper are written by the base fragment's injector
    // helpers, so changes to those fields belong there rather than here.
    NewBaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    NewBaseFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectVpm(instance, vpmProvider.get());
  }

  /**
   * Writes vpm directly, so the field must stay non-private and reachable from this package.
   */
  public static void injectVpm(TipsListFragment instance, ViewModelProvider.Factory vpm) {
    instance.vpm = vpm;
  }
}
