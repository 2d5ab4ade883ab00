/*
 * Copies three injected dependencies into a BaseUserItemFragment. The constructor and create only
 * keep the Providers, and nothing is fetched until injectMembers runs. That method calls get()
 * once on each provider per fragment. It hands the first two values to
 * NewBaseFragment_MembersInjector so the inherited fields are filled first, and then sets the
 * fragment's own vpm field.
 */
package com.dorritor.circle.architecture.ui.user.profile.info;

import androidx.lifecycle.ViewModelProvider;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;
import com.dorritor.circle.architecture.base.NewBaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseUserItemFragment_MembersInjector implements MembersInjector<BaseUserItemFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<ViewModelProvider.Factory> vpmProvider;

  public BaseUserItemFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ViewModelProvider.Factory> vpmProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.vpmProvider = vpmProvider;
  }

  public static MembersInjector<BaseUserItemFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ViewModelProvider.Factory> vpmProvider) {
    return new BaseUserItemFragment_MembersInjector(androidInjectorProvider, analyticsHelperProvider, vpmProvider);
  }

  @Override
  public void injectMembers(BaseUserItemFragment instance) {
    NewBaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    NewBaseFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectVpm(instance, vpmProvider.get());
  }

  /**
   * Static and public so the vpm field can be written with a supplied Factory, apart from any
   * injector instance.
   */
  public static void injectVpm(BaseUserItemFragment instance, ViewModelProvider.Factory vpm) {
    instance.vpm = vpm;
  }
}
