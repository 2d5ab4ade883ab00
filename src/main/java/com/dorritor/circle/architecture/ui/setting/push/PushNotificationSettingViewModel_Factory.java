/*
 * Builds PushNotificationSettingViewModel for Dagger from four providers: the settings-with-ootd
 * use case, the setting update use case, the logged-in state and the analytics helper. create only
 * stores the providers and resolves none of them. Each get call resolves all four, in constructor
 * order, and hands them to newInstance, which calls the constructor. Every get therefore yields a
 * new view model, while whether the dependencies are shared depends on the providers' own scoping.
 */
package com.dorritor.circle.architecture.ui.setting.push;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;

import app.preference.usecase.GetLoggedInState;

import dagger.internal.Factory;
import javax.inject.Provider;

import notification.settings.NotificationSettingUpdateUseCase;
import notification.settings.NotificationSettingsWithOotdUseCase;

public final class PushNotificationSettingViewModel_Factory implements Factory<PushNotificationSettingViewModel> {
  private final Provider<NotificationSettingsWithOotdUseCase> notificationSettingsWithOotdUseCaseProvider;

  private final Provider<NotificationSettingUpdateUseCase> notificationSettingUpdateUseCaseProvider;

  private final Provider<GetLoggedInState> getLoggedInStateProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  /**
   * Private, so instances can be obtained only through create.
   */
  private PushNotificationSettingViewModel_Factory(
      Provider<NotificationSettingsWithOotdUseCase> notificationSettingsWithOotdUseCaseProvider,
      Provider<NotificationSettingUpdateUseCase> notificationSettingUpdateUseCaseProvider,
      Provider<GetLoggedInState> getLoggedInStateProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.notificationSettingsWithOotdUseCaseProvider = notificationSettingsWithOotdUseCaseProvider;
    this.notificationSettingUpdateUseCaseProvider = notificationSettingUpdateUseCaseProvider;
    this.getLoggedInStateProvider = getLoggedInStateProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public PushNotificationSettingViewModel get() {
    // Providers are read on every call and not cached here, so a failing provider only shows up
    // when a view model is requested.
    return newInstance(notificationSettingsWithOotdUseCaseProvider.get(), notificationSettingUpdateUseCaseProvider.get(), getLoggedInStateProvider.get(), analyticsHelperProvider.get());
  }

  public static PushNotificationSettingViewModel_Factory create(
      Provider<NotificationSettingsWithOotdUseCase> notificationSettingsWithOotdUseCaseProvider,
      Provider<NotificationSettingUpdateUseCase> notificationSettingUpdateUseCaseProvider,
      Provider<GetLoggedInState> getLoggedInStateProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new PushNotificationSettingViewModel_Factory(notificationSettingsWithOotdUseCaseProvider, notificationSettingUpdateUseCaseProvider, getLoggedInStateProvider, analyticsHelperProvider);
  }

  /**
   * Static so that callers already holding resolved dependencies can build the view model without
   * wrapping them in providers; no argument is null-checked here.
   */
  public static PushNotificationSettingViewModel newInstance(
      NotificationSettingsWithOotdUseCase notificationSettingsWithOotdUseCase,
      NotificationSettingUpdateUseCase notificationSettingUpdateUseCase,
      GetLoggedInState getLoggedInState, AnalyticsHelper analyticsHelper) {
    return new PushNotificationSettingViewModel(notificationSettingsWithOotdUseCase, notificationSettingUpdateUseCase, getLoggedInState, analyticsHelper);
  }
}
