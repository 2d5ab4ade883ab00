package com.dorritor.circle.architecture.ui.tag.detail.manual.closet;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;

import com.dorritor.circle.architecture.domain.usecases.media.GetAllAlbumsUseCase;
import com.dorritor.circle.architecture.domain.usecases.media.GetGalleryImagesByAlbumUseCase;

import nc.c_2;

import nc.f_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClosetSolmeRixFromLocalViewModel_Factory implements c_2 {
  private final f_2 getAllAlbumsUseCaseProvider;

  private final f_2 getGalleryImagesByAlbumUseCaseProvider;

  private final f_2 analyticsHelperProvider;

  // Parameter order must match create; all three are raw f_2, so a mix-up only shows at runtime.
  private ClosetSolmeRixFromLocalViewModel_Factory(
      f_2 getAllAlbumsUseCaseProvider,
      f_2 getGalleryImagesByAlbumUseCaseProvider,
      f_2 analyticsHelperProvider) {
    this.getAllAlbumsUseCaseProvider = getAllAlbumsUseCaseProvider;
    this.getGalleryImagesByAlbumUseCaseProvider = getGalleryImagesByAlbumUseCaseProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public ClosetSolmeRixFromLocalViewModel get() {
    // The casts fail with ClassCastException if a provider yields another type.
    return newInstance((GetAllAlbumsUseCase) getAllAlbumsUseCaseProvider.get(), (GetGalleryImagesByAlbumUseCase) getGalleryImagesByAlbumUseCaseProvider.get(), (AnalyticsHelper) analyticsHelperProvider.get());
  }

  public static ClosetSolmeRixFromLocalViewModel_Factory create(
      f_2 getAllAlbumsUseCaseProvider,
      f_2 getGalleryImagesByAlbumUseCaseProvider,
      f_2 analyticsHelperProvider) {
    return new ClosetSolmeRixFromLocalViewModel_Factory(getAllAlbumsUseCaseProvider, getGalleryImagesByAlbumUseCaseProvider, analyticsHelperProvider);
  }

  // Arguments go to the constructor in the same order as received.
  public static ClosetSolmeRixFromLocalViewModel newInstance(
      GetAllAlbumsUseCase getAllAlbumsUseCase,
      GetGalleryImagesByAlbumUseCase getGalleryImagesByAlbumUseCase,
      AnalyticsHelper analyticsHelper) {
    return new ClosetSolmeRixFromLocalViewModel(getAllAlbumsUseCase, getGalleryImagesByAlbumUseCase, analyticsHelper);
  }
}
