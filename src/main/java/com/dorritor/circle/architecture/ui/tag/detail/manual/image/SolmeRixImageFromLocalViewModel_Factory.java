/*
 * Builds SolmeRixImageFromLocalViewModel objects from three raw Providers. create stores them.
 * Each get call reads them, casts the values to GetAllAlbumsUseCase,
 * GetGalleryImagesByAlbumUseCase and AnalyticsHelper, and forwards them through newInstance.
 */
package com.dorritor.circle.architecture.ui.tag.detail.manual.image;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;

import com.dorritor.circle.architecture.domain.usecases.media.GetAllAlbumsUseCase;
import com.dorritor.circle.architecture.domain.usecases.media.GetGalleryImagesByAlbumUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SolmeRixImageFromLocalViewModel_Factory implements Factory {
  private final Provider getAllAlbumsUseCaseProvider;

  private final Provider getGalleryImagesByAlbumUseCaseProvider;

  private final Provider analyticsHelperProvider;

  // Keep the parameter order in step with create, because all three share the raw Provider type.
  private SolmeRixImageFromLocalViewModel_Factory(
      Provider getAllAlbumsUseCaseProvider,
      Provider getGalleryImagesByAlbumUseCaseProvider,
      Provider analyticsHelperProvider) {
    this.getAllAlbumsUseCaseProvider = getAllAlbumsUseCaseProvider;
    this.getGalleryImagesByAlbumUseCaseProvider = getGalleryImagesByAlbumUseCaseProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public SolmeRixImageFromLocalViewModel get() {
    // Produces a new view model per call; a provider that returns an object of the wrong type
    // throws a ClassCastException at its cast.
    return newInstance((GetAllAlbumsUseCase) getAllAlbumsUseCaseProvider.get(), (GetGalleryImagesByAlbumUseCase) getGalleryImagesByAlbumUseCaseProvider.get(), (AnalyticsHelper) analyticsHelperProvider.get());
  }

  // Stores the providers without reading them, so any failure inside a provider shows up only when
  // get is called.
  public static SolmeRixImageFromLocalViewModel_Factory create(
      Provider getAllAlbumsUseCaseProvider,
      Provider getGalleryImagesByAlbumUseCaseProvider,
      Provider analyticsHelperProvider) {
    return new SolmeRixImageFromLocalViewModel_Factory(getAllAlbumsUseCaseProvider, getGalleryImagesByAlbumUseCaseProvider, analyticsHelperProvider);
  }

  // Builds the view model straight from ready dependencies, in the same order the constructor
  // takes them.
  public static SolmeRixImageFromLocalViewModel newInstance(
      GetAllAlbumsUseCase getAllAlbumsUseCase,
      GetGalleryImagesByAlbumUseCase getGalleryImagesByAlbumUseCase,
      AnalyticsHelper analyticsHelper) {
    return new SolmeRixImageFromLocalViewModel(getAllAlbumsUseCase, getGalleryImagesByAlbumUseCase, analyticsHelper);
  }
}
