/*
 * Each injectMembers call reads three providers once and writes the values in a fixed order:
 * android injector, analytics helper, then vpm. The first two are set through
 * NewBaseFragment_MembersInjector's static helpers, and only vpm belongs to OnBoardingFragment
 * itself. Instances come only from create.
 */
package com.dorritor.circle.ui.splash.tutorial;

import androidx.lifecycle.ViewModelProvider;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;

import com.dorritor.circle.architecture.base.NewBaseFragment_MembersInjector;

import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

import dagger.internal.Provider;

/**
 * Fills the injected fields of an OnBoardingFragment. The base-class fields are delegated to
 * NewBaseFragment_MembersInjector.
 */
public final class OnBoardingFragment_MembersInjector implements MembersInjector<OnBoardingFragment> {
private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

private final Provider<AnalyticsHelper> analyticsHelperProvider;

/**
 * Supplies the ViewModelProvider.Factory that the fragment keeps in its vpm field. Being a
 * provider, it is read again on each injection.
 */
private final Provider<ViewModelProvider.Factory> vpmProvider;

/**
 * Private and only stores the providers; nothing is resolved until injectMembers runs.
 */
private OnBoardingFragment_MembersInjector(
    Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
    Provider<AnalyticsHelper> analyticsHelperProvider,
    Provider<ViewModelProvider.Factory> vpmProvider) {
  this.androidInjectorProvider = androidInjectorProvider;
  this.analyticsHelperProvider = analyticsHelperProvider;
  this.vpmProvider = vpmProvider;
}

public static MembersInjector<OnBoardingFragment> create(
    Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
    Provider<AnalyticsHelper> analyticsHelperProvider,
    Provider<ViewModelProvider.Factory> vpmProvider) {
  return new OnBoardingFragment_MembersInjector(
      androidInjectorProvider, analyticsHelperProvider, vpmProvider);
}

@Override
public void injectMembers(OnBoardingFragment instance) {
  // Inherited fields are filled before vpm, so by the time vpm is assigned the base-class fields
  // already hold their values.
  NewBaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
  NewBaseFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  injectVpm(instance, vpmProvider.get());
}

/**
 * Static and public so vpm can be set without going through the providers. It assigns the field
 * directly, so vpm must be non-private and visible from this package.
 */
public static void injectVpm(
    OnBoardingFragment instance, ViewModelProvider.Factory vpm) {
  instance.vpm = vpm;
}
}
