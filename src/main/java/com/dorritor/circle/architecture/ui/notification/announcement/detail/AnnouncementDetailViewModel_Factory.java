/*
 * Builds AnnouncementDetailViewModel instances for Dagger. The two use-case providers are stored
 * at construction, and each get() pulls one instance from each and passes them to the view model's
 * constructor through newInstance. create is a static shortcut for the constructor. newInstance
 * lets a caller that already holds both use cases skip the providers.
 */
package com.dorritor.circle.architecture.ui.notification.announcement.detail;

import com.dorritor.circle.architecture.domain.usecases.notification.announcement.AnnouncementDirectMessageUseCase;
import com.dorritor.circle.architecture.domain.usecases.notification.announcement.CommonAnnouncementDetailUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnnouncementDetailViewModel_Factory implements Factory<AnnouncementDetailViewModel> {
  private final Provider<AnnouncementDirectMessageUseCase> dmUseCaseProvider;

  private final Provider<CommonAnnouncementDetailUseCase> commonAnnouncementDetailUseCaseProvider;

  public AnnouncementDetailViewModel_Factory(
      Provider<AnnouncementDirectMessageUseCase> dmUseCaseProvider,
      Provider<CommonAnnouncementDetailUseCase> commonAnnouncementDetailUseCaseProvider) {
    this.dmUseCaseProvider = dmUseCaseProvider;
    this.commonAnnouncementDetailUseCaseProvider = commonAnnouncementDetailUseCaseProvider;
  }

  @Override
  public AnnouncementDetailViewModel get() {
    // Both providers are queried on every call and the factory caches nothing. Whether two view
    // models share a use case therefore depends only on how each provider is scoped.
    return newInstance(dmUseCaseProvider.get(), commonAnnouncementDetailUseCaseProvider.get());
  }

  public static AnnouncementDetailViewModel_Factory create(
      Provider<AnnouncementDirectMessageUseCase> dmUseCaseProvider,
      Provider<CommonAnnouncementDetailUseCase> commonAnnouncementDetailUseCaseProvider) {
    return new AnnouncementDetailViewModel_Factory(dmUseCaseProvider, commonAnnouncementDetailUseCaseProvider);
  }

  public static AnnouncementDetailViewModel newInstance(AnnouncementDirectMessageUseCase dmUseCase,
      CommonAnnouncementDetailUseCase commonAnnouncementDetailUseCase) {
    return new AnnouncementDetailViewModel(dmUseCase, commonAnnouncementDetailUseCase);
  }
}
