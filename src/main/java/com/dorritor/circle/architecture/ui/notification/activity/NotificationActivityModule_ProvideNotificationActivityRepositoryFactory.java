/*
 * Supplies NotificationActivityRepository instances by taking a RenleRiaService from apiProvider
 * and passing it to the static provideNotificationActivityRepository on NotificationActivityModule
 * itself. The Companion factory in this package calls the Companion member instead.
 */
package com.dorritor.circle.architecture.ui.notification.activity;

import com.dorritor.circle.architecture.data.api.RenleRiaService;
import com.dorritor.circle.architecture.data.repositories.notification.activity.NotificationActivityRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationActivityModule_ProvideNotificationActivityRepositoryFactory implements Factory<NotificationActivityRepository> {
  private final Provider<RenleRiaService> apiProvider;

  public NotificationActivityModule_ProvideNotificationActivityRepositoryFactory(
      Provider<RenleRiaService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public NotificationActivityRepository get() {
    // Each call resolves apiProvider again and builds through the module method, because this
    // factory keeps no instance between calls.
    return provideNotificationActivityRepository(apiProvider.get());
  }

  public static NotificationActivityModule_ProvideNotificationActivityRepositoryFactory create(
      Provider<RenleRiaService> apiProvider) {
    return new NotificationActivityModule_ProvideNotificationActivityRepositoryFactory(apiProvider);
  }

  public static NotificationActivityRepository provideNotificationActivityRepository(
      RenleRiaService api) {
    // A null return from the module method becomes a NullPointerException here instead of reaching
    // the caller.
    return Preconditions.checkNotNullFromProvides(NotificationActivityModule.provideNotificationActivityRepository(api));
  }
}
