/*
 * Fills three fields of a PostHomeFragment. injectMembers resolves each provider once per call and
 * assigns the results in a fixed order. The Android injector goes through
 * BaseNavigationFragment_MembersInjector's static setter, because that field sits on the base
 * class. The analytics helper and the preference storage go through this class's own static
 * setters, which write PostHomeFragment's fields directly.
 */
package com.dorritor.circle.architecture.ui.post;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;
import com.dorritor.circle.architecture.base.BaseNavigationFragment_MembersInjector;
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PostHomeFragment_MembersInjector implements MembersInjector<PostHomeFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<PreferenceStorage> preferenceStorageProvider;

  public PostHomeFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<PreferenceStorage> preferenceStorageProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
  }

  public static MembersInjector<PostHomeFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<PreferenceStorage> preferenceStorageProvider) {
    return new PostHomeFragment_MembersInjector(androidInjectorProvider, analyticsHelperProvider, preferenceStorageProvider);
  }

  @Override
  public void injectMembers(PostHomeFragment instance) {
    // The base-class field is assigned before the two subclass fields; each provider is asked at
    // injection time, so a provider that throws stops injectMembers and leaves the later fields
    // unset.
    BaseNavigationFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectPreferenceStorage(instance, preferenceStorageProvider.get());
  }

  /**
   * Static and public, so this field can be assigned on an existing fragment without building the
   * injector; the direct write needs analyticsHelper to be visible from this package.
   */
  public static void injectAnalyticsHelper(PostHomeFragment instance,
      AnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }

  /**
   * The same direct field write as the analytics setter, here for preferenceStorage, which is the
   * last field injectMembers fills.
   */
  public static void injectPreferenceStorage(PostHomeFragment instance,
      PreferenceStorage preferenceStorage) {
    instance.preferenceStorage = preferenceStorage;
  }
}
