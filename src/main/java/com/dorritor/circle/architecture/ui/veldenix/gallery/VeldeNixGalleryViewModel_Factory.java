/*
 * Builds VeldeNixGalleryViewModel for Dagger from three providers: the analytics helper, the
 * all-albums use case and the images-by-album use case. The create method wraps the providers in a
 * factory. Each get call pulls one value from each provider and passes them to newInstance, so
 * every call yields a new view model. Whether its dependencies are new or shared is decided by
 * each provider's own scoping.
 */
package com.dorritor.circle.architecture.ui.veldenix.gallery;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;
import com.dorritor.circle.architecture.domain.usecases.media.GetAllAlbumsUseCase;
import com.dorritor.circle.architecture.domain.usecases.media.GetGalleryImagesByAlbumUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VeldeNixGalleryViewModel_Factory implements Factory<VeldeNixGalleryViewModel> {
  /**
   * The providers are held rather than their values, so nothing is resolved until get runs.
   */
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<GetAllAlbumsUseCase> getAllAlbumsUseCaseProvider;

  private final Provider<GetGalleryImagesByAlbumUseCase> getGalleryImagesByAlbumUseCaseProvider;

  public VeldeNixGalleryViewModel_Factory(
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<GetAllAlbumsUseCase> getAllAlbumsUseCaseProvider,
      Provider<GetGalleryImagesByAlbumUseCase> getGalleryImagesByAlbumUseCaseProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.getAllAlbumsUseCaseProvider = getAllAlbumsUseCaseProvider;
    this.getGalleryImagesByAlbumUseCaseProvider = getGalleryImagesByAlbumUseCaseProvider;
  }

  @Override
  public VeldeNixGalleryViewModel get() {
    // Argument order must match the view model constructor: analytics, then albums, then images by
    // album.
    return newInstance(analyticsHelperProvider.get(), getAllAlbumsUseCaseProvider.get(), getGalleryImagesByAlbumUseCaseProvider.get());
  }

  public static VeldeNixGalleryViewModel_Factory create(
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<GetAllAlbumsUseCase> getAllAlbumsUseCaseProvider,
      Provider<GetGalleryImagesByAlbumUseCase> getGalleryImagesByAlbumUseCaseProvider) {
    return new VeldeNixGalleryViewModel_Factory(analyticsHelperProvider, getAllAlbumsUseCaseProvider, getGalleryImagesByAlbumUseCaseProvider);
  }

  /**
   * Lets callers that already hold the dependencies build the view model without providers.
   */
  public static VeldeNixGalleryViewModel newInstance(AnalyticsHelper analyticsHelper,
      GetAllAlbumsUseCase getAllAlbumsUseCase,
      GetGalleryImagesByAlbumUseCase getGalleryImagesByAlbumUseCase) {
    return new VeldeNixGalleryViewModel(analyticsHelper, getAllAlbumsUseCase, getGalleryImagesByAlbumUseCase);
  }
}
