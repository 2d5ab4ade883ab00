/*
 * Supplies AnnouncementInformationRepository instances by taking a RenleRiaService from
 * apiProvider and passing it to the static bindAnnouncementInformationRepository on
 * NotificationAnnouncementModule. Despite the method name, this is a provider method call rather
 * than a Dagger @Binds alias, because it runs module code that receives the service.
 */
package com.dorritor.circle.architecture.ui.notification.announcement;

import com.dorritor.circle.architecture.data.api.RenleRiaService;
import com.dorritor.circle.architecture.data.repositories.notification.announcement.AnnouncementInformationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationAnnouncementModule_BindAnnouncementInformationRepositoryFactory implements Factory<AnnouncementInformationRepository> {
  private final Provider<RenleRiaService> apiProvider;

  public NotificationAnnouncementModule_BindAnnouncementInformationRepositoryFactory(
      Provider<RenleRiaService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public AnnouncementInformationRepository get() {
    return bindAnnouncementInformationRepository(apiProvider.get());
  }

  public static NotificationAnnouncementModule_BindAnnouncementInformationRepositoryFactory create(
      Provider<RenleRiaService> apiProvider) {
    return new NotificationAnnouncementModule_BindAnnouncementInformationRepositoryFactory(apiProvider);
  }

  public static AnnouncementInformationRepository bindAnnouncementInformationRepository(
      RenleRiaService api) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // get never yields null.
    return Preconditions.checkNotNullFromProvides(NotificationAnnouncementModule.bindAnnouncementInformationRepository(api));
  }
}
