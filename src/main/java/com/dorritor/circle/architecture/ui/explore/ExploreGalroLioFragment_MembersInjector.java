/*
 * Sets four fields on an ExploreGalroLioFragment: the Android injector and analytics helper go
 * through NewBaseFragment_MembersInjector's static setters, while the view model factory and video
 * service are written by this class's own static helpers. injectMembers runs these steps in a
 * fixed order, the two base-class fields first, then viewModelFactory, then videoService, and
 * create simply wraps the four providers in a new injector.
 */
package com.dorritor.circle.architecture.ui.explore;

import androidx.lifecycle.ViewModelProvider;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;
import com.dorritor.circle.architecture.base.NewBaseFragment_MembersInjector;
import com.dorritor.circle.architecture.ui.video.VideoService;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of an ExploreGalroLioFragment; every call pulls fresh values from
 * the providers, so sharing depends only on how each provider is scoped.
 */
public final class ExploreGalroLioFragment_MembersInjector implements MembersInjector<ExploreGalroLioFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<VideoService> videoServiceProvider;

  public ExploreGalroLioFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<VideoService> videoServiceProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.videoServiceProvider = videoServiceProvider;
  }

  public static MembersInjector<ExploreGalroLioFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<VideoService> videoServiceProvider) {
    return new ExploreGalroLioFragment_MembersInjector(androidInjectorProvider, analyticsHelperProvider, viewModelFactoryProvider, videoServiceProvider);
  }

  @Override
  public void injectMembers(ExploreGalroLioFragment instance) {
    // Each provider's get() is called just before its setter, so if a provider throws, the fields
    // set earlier in this method stay set and the later ones are left untouched.
    NewBaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    NewBaseFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectVideoService(instance, videoServiceProvider.get());
  }

  /**
   * Public and static so a value can be placed on a fragment without going through the providers;
   * it assigns the field with no check.
   */
  public static void injectViewModelFactory(ExploreGalroLioFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectVideoService(ExploreGalroLioFragment instance,
      VideoService videoService) {
    instance.videoService = videoService;
  }
}
