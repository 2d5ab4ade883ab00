/*
 * Fills the injectable fields of a VideoListFragment. injectMembers sets four values in a fixed
 * order: first the Android injector and the analytics helper through the NewBaseFragment
 * injector's static setters, then the fragment's own viewModelFactory and videoService fields.
 * Each value is read from its provider at injection time, so if a provider throws, every field
 * after it stays unset.
 */
package com.dorritor.circle.architecture.ui.explore.video;

import androidx.lifecycle.ViewModelProvider;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;
import com.dorritor.circle.architecture.base.NewBaseFragment_MembersInjector;
import app.storage.LocalStore;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class VideoListFragment_MembersInjector implements MembersInjector<VideoListFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Supplies the LocalStore that ends up in the fragment's videoService field.
   */
  private final Provider<LocalStore> videoServiceProvider;

  public VideoListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LocalStore> videoServiceProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.videoServiceProvider = videoServiceProvider;
  }

  public static MembersInjector<VideoListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LocalStore> videoServiceProvider) {
    return new VideoListFragment_MembersInjector(androidInjectorProvider, analyticsHelperProvider, viewModelFactoryProvider, videoServiceProvider);
  }

  @Override
  public void injectMembers(VideoListFragment instance) {
    // The two base-class fields are set through NewBaseFragment_MembersInjector before this
    // fragment's own fields.
    NewBaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    NewBaseFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectVideoService(instance, videoServiceProvider.get());
  }

  /**
   * A static setter for the viewModelFactory field that needs no provider; a later call replaces
   * the earlier value.
   */
  public static void injectViewModelFactory(VideoListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Writes the given LocalStore straight into videoService, just as the last step of injectMembers
   * does.
   */
  public static void injectVideoService(VideoListFragment instance, LocalStore videoService) {
    instance.videoService = videoService;
  }
}
