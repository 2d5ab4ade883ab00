/*
 * Fills a UserProfileFragment's injected fields from three Providers stored at construction, and
 * create is a static equivalent of the constructor. injectMembers fetches one value per provider.
 * It passes the android injector and the analytics helper to NewBaseFragment_MembersInjector's
 * static setters for the inherited fields, and finally writes the fragment's own viewModelProvider
 * field.
 */
package com.dorritor.circle.architecture.ui.user.profile.info;

import androidx.lifecycle.ViewModelProvider;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;
import com.dorritor.circle.architecture.base.NewBaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class UserProfileFragment_MembersInjector implements MembersInjector<UserProfileFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  /**
   * Despite its name this supplies a ViewModelProvider.Factory, not a ViewModelProvider.
   */
  private final Provider<ViewModelProvider.Factory> viewModelProvider;

  public UserProfileFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ViewModelProvider.Factory> viewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<UserProfileFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ViewModelProvider.Factory> viewModelProvider) {
    return new UserProfileFragment_MembersInjector(androidInjectorProvider, analyticsHelperProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(UserProfileFragment instance) {
    NewBaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    NewBaseFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectViewModelProvider(instance, viewModelProvider.get());
  }

  /**
   * Assigns the field directly, so UserProfileFragment.viewModelProvider must stay non-private and
   * visible from this package.
   */
  public static void injectViewModelProvider(UserProfileFragment instance,
      ViewModelProvider.Factory viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
