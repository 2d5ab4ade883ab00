package com.dorritor.circle.architecture.ui.tag.detail.manual.image;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;

import com.dorritor.circle.architecture.domain.usecases.media.GetAllAlbumsUseCase;
import com.dorritor.circle.architecture.domain.usecases.media.GetGalleryImagesByAlbumUseCase;

import nc.c_2;

import nc.f_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SolmeRixImageFromLocalViewModel_Factory implements c_2 {
  private final f_2 getAllAlbumsUseCaseProvider;

  private final f_2 getGalleryImagesByAlbumUseCaseProvider;

  private final f_2 analyticsHelperProvider;

  // Keep the parameter order in step with create, because all three share the raw f_2 type.
  private SolmeRixImageFromLocalViewModel_Factory(
      f_2 getAllAlbumsUseCaseProvider,
      f_2 getGalleryImagesByAlbumUseCaseProvider,
      f_2 analyticsHelperProvider) {
    this.getAllAlbumsUseCaseProvider = getAllAlbumsUseCaseProvider;
    this.getGalleryImagesByAlbumUseCaseProvider = getGalleryImagesByAlbumUseCaseProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public SolmeRixImageFromLocalViewModel get() {
    // A fresh view model is built for every call, with dependencies fetched anew each time.
    return newInstance((GetAllAlbumsUseCase) getAllAlbumsUseCaseProvider.get(), (GetGalleryImagesByAlbumUseCase) getGalleryImagesByAlbumUseCaseProvider.get(), (AnalyticsHelper) analyticsHelperProvider.get());
  }

  public static SolmeRixImageFromLocalViewModel_Factory create(
      f_2 getAllAlbumsUseCaseProvider,
      f_2 getGalleryImagesByAlbumUseCaseProvider,
      f_2 analyticsHelperProvider) {
    return new SolmeRixImageFromLocalViewModel_Factory(getAllAlbumsUseCaseProvider, getGalleryImagesByAlbumUseCaseProvider, analyticsHelperProvider);
  }

  public static SolmeRixImageFromLocalViewModel newInstance(
      GetAllAlbumsUseCase getAllAlbumsUseCase,
      GetGalleryImagesByAlbumUseCase getGalleryImagesByAlbumUseCase,
      AnalyticsHelper analyticsHelper) {
    return new SolmeRixImageFromLocalViewModel(getAllAlbumsUseCase, getGalleryImagesByAlbumUseCase, analyticsHelper);
  }
}
