/*
 * Supplies a NotificationRepository by taking a RenleRiaService from its provider and handing it
 * to the provider method on NotificationModule.Companion. get fetches the service on each call and
 * delegates to the static provideNotificationRepository.
 */
package com.dorritor.circle.architecture.ui.notification;

import com.dorritor.circle.architecture.data.api.RenleRiaService;
import com.dorritor.circle.architecture.data.repositories.notification.NotificationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationModule_Companion_ProvideNotificationRepositoryFactory implements Factory<NotificationRepository> {
  private final Provider<RenleRiaService> apiProvider;

  public NotificationModule_Companion_ProvideNotificationRepositoryFactory(
      Provider<RenleRiaService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public NotificationRepository get() {
    return provideNotificationRepository(apiProvider.get());
  }

  public static NotificationModule_Companion_ProvideNotificationRepositoryFactory create(
      Provider<RenleRiaService> apiProvider) {
    return new NotificationModule_Companion_ProvideNotificationRepositoryFactory(apiProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module method returns null. A
   * null repository therefore fails here, at construction, rather than surfacing later in a
   * consumer.
   */
  public static NotificationRepository provideNotificationRepository(RenleRiaService api) {
    return Preconditions.checkNotNullFromProvides(NotificationModule.Companion.provideNotificationRepository(api));
  }
}
