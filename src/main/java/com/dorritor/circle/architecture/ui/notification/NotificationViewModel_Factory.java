/*
 * Constructs NotificationViewModel from two dependencies, a GetCurrentUserAccessToken and a
 * GetApiNotificationBadgeUseCase. create keeps their providers, and get resolves both and forwards
 * them to newInstance. newInstance calls the constructor with the token use case first and the
 * badge use case second.
 */
package com.dorritor.circle.architecture.ui.notification;

import com.dorritor.circle.architecture.domain.usecases.notification.GetApiNotificationBadgeUseCase;
import com.dorritor.circle.architecture.domain.usecases.user.GetCurrentUserAccessToken;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationViewModel_Factory implements Factory<NotificationViewModel> {
  private final Provider<GetCurrentUserAccessToken> getCurrentUserAccessTokenProvider;

  private final Provider<GetApiNotificationBadgeUseCase> getApiNotificationBadgeUseCaseProvider;

  public NotificationViewModel_Factory(
      Provider<GetCurrentUserAccessToken> getCurrentUserAccessTokenProvider,
      Provider<GetApiNotificationBadgeUseCase> getApiNotificationBadgeUseCaseProvider) {
    this.getCurrentUserAccessTokenProvider = getCurrentUserAccessTokenProvider;
    this.getApiNotificationBadgeUseCaseProvider = getApiNotificationBadgeUseCaseProvider;
  }

  /**
   * Both providers are queried on every call, so a new view model receives whatever those
   * providers currently return. Any caching lives in their bindings, not here.
   */
  @Override
  public NotificationViewModel get() {
    return newInstance(getCurrentUserAccessTokenProvider.get(), getApiNotificationBadgeUseCaseProvider.get());
  }

  public static NotificationViewModel_Factory create(
      Provider<GetCurrentUserAccessToken> getCurrentUserAccessTokenProvider,
      Provider<GetApiNotificationBadgeUseCase> getApiNotificationBadgeUseCaseProvider) {
    return new NotificationViewModel_Factory(getCurrentUserAccessTokenProvider, getApiNotificationBadgeUseCaseProvider);
  }

  /**
   * Lets callers build the view model with dependencies they already hold, bypassing the
   * providers.
   */
  public static NotificationViewModel newInstance(
      GetCurrentUserAccessToken getCurrentUserAccessToken,
      GetApiNotificationBadgeUseCase getApiNotificationBadgeUseCase) {
    return new NotificationViewModel(getCurrentUserAccessToken, getApiNotificationBadgeUseCase);
  }
}
