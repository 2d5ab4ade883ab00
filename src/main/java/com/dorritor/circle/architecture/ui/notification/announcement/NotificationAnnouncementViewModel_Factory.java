/*
 * Builds NotificationAnnouncementViewModel from a single AnnouncementUseCase. get resolves
 * useCaseProvider on each call and passes the result to newInstance, which invokes the constructor
 * directly.
 */
package com.dorritor.circle.architecture.ui.notification.announcement;

import com.dorritor.circle.architecture.domain.usecases.notification.announcement.AnnouncementUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationAnnouncementViewModel_Factory implements Factory<NotificationAnnouncementViewModel> {
  private final Provider<AnnouncementUseCase> useCaseProvider;

  public NotificationAnnouncementViewModel_Factory(Provider<AnnouncementUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public NotificationAnnouncementViewModel get() {
    return newInstance(useCaseProvider.get());
  }

  public static NotificationAnnouncementViewModel_Factory create(
      Provider<AnnouncementUseCase> useCaseProvider) {
    return new NotificationAnnouncementViewModel_Factory(useCaseProvider);
  }

  public static NotificationAnnouncementViewModel newInstance(AnnouncementUseCase useCase) {
    // useCase is not null-checked, so whatever the caller passes reaches the constructor
    // unchanged, and every call makes a new view model.
    return new NotificationAnnouncementViewModel(useCase);
  }
}
