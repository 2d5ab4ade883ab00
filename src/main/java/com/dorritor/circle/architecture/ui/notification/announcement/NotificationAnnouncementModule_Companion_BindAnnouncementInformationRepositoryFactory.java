/*
 * Supplies AnnouncementInformationRepository instances through the
 * bindAnnouncementInformationRepository function on NotificationAnnouncementModule's Companion
 * object, using a RenleRiaService taken from apiProvider. It mirrors the non-Companion factory in
 * this package, and the two differ only in which module member they call.
 */
package com.dorritor.circle.architecture.ui.notification.announcement;

import com.dorritor.circle.architecture.data.api.RenleRiaService;
import com.dorritor.circle.architecture.data.repositories.notification.announcement.AnnouncementInformationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationAnnouncementModule_Companion_BindAnnouncementInformationRepositoryFactory implements Factory<AnnouncementInformationRepository> {
  private final Provider<RenleRiaService> apiProvider;

  public NotificationAnnouncementModule_Companion_BindAnnouncementInformationRepositoryFactory(
      Provider<RenleRiaService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public AnnouncementInformationRepository get() {
    return bindAnnouncementInformationRepository(apiProvider.get());
  }

  public static NotificationAnnouncementModule_Companion_BindAnnouncementInformationRepositoryFactory create(
      Provider<RenleRiaService> apiProvider) {
    return new NotificationAnnouncementModule_Companion_BindAnnouncementInformationRepositoryFactory(apiProvider);
  }

  public static AnnouncementInformationRepository bindAnnouncementInformationRepository(
      RenleRiaService api) {
    // A null result from the Companion function becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(NotificationAnnouncementModule.Companion.bindAnnouncementInformationRepository(api));
  }
}
