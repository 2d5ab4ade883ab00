/*
 * Fills a PostTipsTutorialFragment's three injectable fields from three providers. injectMembers
 * takes one value from each provider and assigns them in order. The Android injector and analytics
 * helper go through NewBaseFragment's injector, because those fields belong to the base class. The
 * fragment's own vpm field is set last. The static injectVpm setter can also be called on its own
 * by other injection code.
 */
package com.dorritor.circle.architecture.ui.tips.tutorial;

import androidx.lifecycle.ViewModelProvider;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;
import com.dorritor.circle.architecture.base.NewBaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PostTipsTutorialFragment_MembersInjector implements MembersInjector<PostTipsTutorialFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  /**
   * Supplies the ViewModelProvider.Factory that ends up in the fragment's vpm field.
   */
  private final Provider<ViewModelProvider.Factory> vpmProvider;

  public PostTipsTutorialFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ViewModelProvider.Factory> vpmProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.vpmProvider = vpmProvider;
  }

  public static MembersInjector<PostTipsTutorialFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ViewModelProvider.Factory> vpmProvider) {
    return new PostTipsTutorialFragment_MembersInjector(androidInjectorProvider, analyticsHelperProvider, vpmProvider);
  }

  @Override
  public void injectMembers(PostTipsTutorialFragment instance) {
    // Base-class fields come first, in the same order NewBaseFragment's injector expects, so the
    // subclass can rely on them once its own field is set.
    NewBaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    NewBaseFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectVpm(instance, vpmProvider.get());
  }

  public static void injectVpm(PostTipsTutorialFragment instance, ViewModelProvider.Factory vpm) {
    // This is a plain field assignment, so vpm cannot be private. A null argument is stored as
    // given, with no check here.
    instance.vpm = vpm;
  }
}
