/*
 * Supplies NotificationActivityRepository instances to Dagger. It takes a RenleRiaService from
 * apiProvider and passes it to the provider function on NotificationActivityModule's Companion
 * object. get resolves the service when it is called and delegates to the static
 * provideNotificationActivityRepository, which rejects a null result.
 */
package com.dorritor.circle.architecture.ui.notification.activity;

import com.dorritor.circle.architecture.data.api.RenleRiaService;
import com.dorritor.circle.architecture.data.repositories.notification.activity.NotificationActivityRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationActivityModule_Companion_ProvideNotificationActivityRepositoryFactory implements Factory<NotificationActivityRepository> {
  private final Provider<RenleRiaService> apiProvider;

  public NotificationActivityModule_Companion_ProvideNotificationActivityRepositoryFactory(
      Provider<RenleRiaService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public NotificationActivityRepository get() {
    return provideNotificationActivityRepository(apiProvider.get());
  }

  public static NotificationActivityModule_Companion_ProvideNotificationActivityRepositoryFactory create(
      Provider<RenleRiaService> apiProvider) {
    return new NotificationActivityModule_Companion_ProvideNotificationActivityRepositoryFactory(apiProvider);
  }

  public static NotificationActivityRepository provideNotificationActivityRepository(
      RenleRiaService api) {
    // checkNotNullFromProvides throws NullPointerException if the Companion function returns null,
    // so callers of get never receive null.
    return Preconditions.checkNotNullFromProvides(NotificationActivityModule.Companion.provideNotificationActivityRepository(api));
  }
}
