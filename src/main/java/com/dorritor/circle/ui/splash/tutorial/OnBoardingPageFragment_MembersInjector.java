/*
 * Injects an OnBoardingPageFragment by reading three providers on every injectMembers call. It
 * writes the android injector, the analytics helper and vpm in that order, with the first two
 * handled by NewBaseFragment_MembersInjector. The class shares no state with the onboarding
 * fragment's injector, and neither calls the other.
 */
package com.dorritor.circle.ui.splash.tutorial;

import androidx.lifecycle.ViewModelProvider;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;

import com.dorritor.circle.architecture.base.NewBaseFragment_MembersInjector;

import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

import dagger.internal.Provider;

/**
 * Same injection layout as OnBoardingFragment_MembersInjector, but for the page fragment, with
 * base-class fields handled by NewBaseFragment_MembersInjector.
 */
public final class OnBoardingPageFragment_MembersInjector implements MembersInjector<OnBoardingPageFragment> {
private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

private final Provider<AnalyticsHelper> analyticsHelperProvider;

/**
 * Provides the ViewModelProvider.Factory that injectVpm writes into the page fragment. It is read
 * anew on every injection.
 */
private final Provider<ViewModelProvider.Factory> vpmProvider;

/**
 * Private constructor that only stores the three providers; create is the sole way to obtain an
 * instance.
 */
private OnBoardingPageFragment_MembersInjector(
    Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
    Provider<AnalyticsHelper> analyticsHelperProvider,
    Provider<ViewModelProvider.Factory> vpmProvider) {
  this.androidInjectorProvider = androidInjectorProvider;
  this.analyticsHelperProvider = analyticsHelperProvider;
  this.vpmProvider = vpmProvider;
}

public static MembersInjector<OnBoardingPageFragment> create(
    Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
    Provider<AnalyticsHelper> analyticsHelperProvider,
    Provider<ViewModelProvider.Factory> vpmProvider) {
  return new OnBoardingPageFragment_MembersInjector(
      androidInjectorProvider, analyticsHelperProvider, vpmProvider);
}

@Override
public void injectMembers(OnBoardingPageFragment instance) {
  // Base-class fields are set before the page fragment's own field, and each provider is called
  // exactly once here.
  NewBaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
  NewBaseFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  injectVpm(instance, vpmProvider.get());
}

/**
 * Callable on its own to set vpm with a ready factory. The direct assignment requires vpm to be
 * non-private and visible from this package.
 */
public static void injectVpm(
    OnBoardingPageFragment instance, ViewModelProvider.Factory vpm) {
  instance.vpm = vpm;
}
}
