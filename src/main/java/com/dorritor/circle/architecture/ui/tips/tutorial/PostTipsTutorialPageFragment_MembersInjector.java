/*
 * Injects a PostTipsTutorialPageFragment by pulling one object from each of three providers. The
 * Android injector and analytics helper are written through NewBaseFragment's injector, because
 * they are base-class fields, and the page's own vpm field is written afterwards. The static
 * injectVpm is public, so it can be called separately from this injector.
 */
package com.dorritor.circle.architecture.ui.tips.tutorial;

import androidx.lifecycle.ViewModelProvider;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;
import com.dorritor.circle.architecture.base.NewBaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PostTipsTutorialPageFragment_MembersInjector implements MembersInjector<PostTipsTutorialPageFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Supplies the AnalyticsHelper stored in the base fragment's field, not in a field on the page
   * class.
   */
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<ViewModelProvider.Factory> vpmProvider;

  public PostTipsTutorialPageFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ViewModelProvider.Factory> vpmProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.vpmProvider = vpmProvider;
  }

  public static MembersInjector<PostTipsTutorialPageFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ViewModelProvider.Factory> vpmProvider) {
    return new PostTipsTutorialPageFragment_MembersInjector(androidInjectorProvider, analyticsHelperProvider, vpmProvider);
  }

  @Override
  public void injectMembers(PostTipsTutorialPageFragment instance) {
    // The order runs from superclass to subclass. Both base-class fields are set before injectVpm
    // runs, and each provider's get() is called once per injectMembers call.
    NewBaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    NewBaseFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectVpm(instance, vpmProvider.get());
  }

  public static void injectVpm(PostTipsTutorialPageFragment instance, ViewModelProvider.Factory vpm) {
    // This is a direct write to a package-visible field. Whatever value is passed is stored
    // unchanged, including null.
    instance.vpm = vpm;
  }
}
