/*
 * Fills the injectable fields of an already-constructed ItemDetailFragment from four providers.
 * The two fields declared in its base fragment class are set through
 * NewBaseFragment_MembersInjector, and the fragment's own two fields are set by the static methods
 * below. Because injection happens after construction, the Android framework can create the
 * fragment and it still receives its dependencies afterwards.
 */
package com.dorritor.circle.architecture.ui.explore.item;

import androidx.lifecycle.ViewModelProvider;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;
import com.dorritor.circle.architecture.base.NewBaseFragment_MembersInjector;
import app.storage.LocalStore;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ItemDetailFragment_MembersInjector implements MembersInjector<ItemDetailFragment> {
  /**
   * Providers are held rather than resolved, so get() runs again on every injectMembers call.
   * Whether that yields a new or a shared object depends on how each binding is scoped.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<LocalStore> videoServiceProvider;

  public ItemDetailFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LocalStore> videoServiceProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.videoServiceProvider = videoServiceProvider;
  }

  public static MembersInjector<ItemDetailFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LocalStore> videoServiceProvider) {
    return new ItemDetailFragment_MembersInjector(androidInjectorProvider, analyticsHelperProvider, viewModelFactoryProvider, videoServiceProvider);
  }

  @Override
  public void injectMembers(ItemDetailFragment instance) {
    // Inherited fields are filled before the fragment's own, so the base-class members are already
    // present when viewModelFactory and videoService are set.
    NewBaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    NewBaseFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectVideoService(instance, videoServiceProvider.get());
  }

  public static void injectViewModelFactory(ItemDetailFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Direct assignment needs viewModelFactory to be visible from this package, so it cannot be
    // private in ItemDetailFragment.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectVideoService(ItemDetailFragment instance, LocalStore videoService) {
    instance.videoService = videoService;
  }
}
