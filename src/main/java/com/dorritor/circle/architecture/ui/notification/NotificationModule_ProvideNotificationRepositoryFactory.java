/*
 * Provides a NotificationRepository by taking a RenleRiaService from apiProvider and passing it to
 * NotificationModule.provideNotificationRepository. create stores the provider, and get resolves
 * it on every call.
 */
package com.dorritor.circle.architecture.ui.notification;

import com.dorritor.circle.architecture.data.api.RenleRiaService;
import com.dorritor.circle.architecture.data.repositories.notification.NotificationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationModule_ProvideNotificationRepositoryFactory implements Factory<NotificationRepository> {
  private final Provider<RenleRiaService> apiProvider;

  public NotificationModule_ProvideNotificationRepositoryFactory(
      Provider<RenleRiaService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public NotificationRepository get() {
    return provideNotificationRepository(apiProvider.get());
  }

  public static NotificationModule_ProvideNotificationRepositoryFactory create(
      Provider<RenleRiaService> apiProvider) {
    return new NotificationModule_ProvideNotificationRepositoryFactory(apiProvider);
  }

  /**
   * Static, so the module method can be called without a factory instance.
   * checkNotNullFromProvides throws a NullPointerException when the module returns null.
   */
  public static NotificationRepository provideNotificationRepository(RenleRiaService api) {
    return Preconditions.checkNotNullFromProvides(NotificationModule.provideNotificationRepository(api));
  }
}
