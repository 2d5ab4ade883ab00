/*
 * Fills the injected fields of a NewSplashActivity across its class hierarchy. First come two
 * AnalyticsHelper values, one through BaseActivity_MembersInjector and one through
 * NewBaseActivity_MembersInjector, then the android injector, then the activity's own view-model
 * factory and preference storage. Superclass fields are set through the other injectors' static
 * setters, and the activity's own fields through the two static methods here. Every provider is
 * stored at construction and read once per injectMembers call.
 */
package com.dorritor.circle.architecture.ui.splash;

import androidx.lifecycle.ViewModelProvider;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;
import com.dorritor.circle.architecture.base.NewBaseActivity_MembersInjector;
import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage;
import com.dorritor.circle.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class NewSplashActivity_MembersInjector implements MembersInjector<NewSplashActivity> {
  /**
   * Both this provider and analyticsHelperProvider supply AnalyticsHelper, but they fill two
   * different fields and may or may not return the same object.
   */
  private final Provider<AnalyticsHelper> baseAnalyticsHelperProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SharedPreferenceStorage> preferenceStorageProvider;

  /**
   * The two AnalyticsHelper providers share a type, so swapping them here would still compile but
   * would cross the fields they fill.
   */
  public NewSplashActivity_MembersInjector(Provider<AnalyticsHelper> baseAnalyticsHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SharedPreferenceStorage> preferenceStorageProvider) {
    this.baseAnalyticsHelperProvider = baseAnalyticsHelperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
  }

  public static MembersInjector<NewSplashActivity> create(
      Provider<AnalyticsHelper> baseAnalyticsHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SharedPreferenceStorage> preferenceStorageProvider) {
    return new NewSplashActivity_MembersInjector(baseAnalyticsHelperProvider, analyticsHelperProvider, androidInjectorProvider, viewModelFactoryProvider, preferenceStorageProvider);
  }

  @Override
  public void injectMembers(NewSplashActivity instance) {
    // Fields are filled from the outermost superclass inward: the BaseActivity field, then the
    // NewBaseActivity fields, then this class's own. If a provider throws, the fields already set
    // stay set.
    BaseActivity_MembersInjector.injectBaseAnalyticsHelper(instance, baseAnalyticsHelperProvider.get());
    NewBaseActivity_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    NewBaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPreferenceStorage(instance, preferenceStorageProvider.get());
  }

  /**
   * Writes the field directly, so viewModelFactory cannot be private in NewSplashActivity.
   */
  public static void injectViewModelFactory(NewSplashActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Public and static, so preference storage can be assigned without going through injectMembers.
   */
  public static void injectPreferenceStorage(NewSplashActivity instance,
      SharedPreferenceStorage preferenceStorage) {
    instance.preferenceStorage = preferenceStorage;
  }
}
