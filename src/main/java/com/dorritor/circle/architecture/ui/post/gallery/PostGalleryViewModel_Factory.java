/*
 * Builds PostGalleryViewModel instances for Dagger. The factory holds one Provider for each
 * constructor dependency. Each get() call pulls a value from every provider and passes the three
 * into newInstance, which calls the view model constructor. create only wraps the providers, so no
 * dependency is resolved until get() runs.
 */
package com.dorritor.circle.architecture.ui.post.gallery;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;
import com.dorritor.circle.architecture.domain.usecases.media.GetAllAlbumsUseCase;
import com.dorritor.circle.architecture.domain.usecases.media.GetGalleryImagesByAlbumUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostGalleryViewModel_Factory implements Factory<PostGalleryViewModel> {
  /**
   * Read on every get() call, so whether the same analytics helper is reused across view models
   * depends on how this provider is scoped.
   */
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<GetAllAlbumsUseCase> getAllAlbumsUseCaseProvider;

  private final Provider<GetGalleryImagesByAlbumUseCase> getGalleryImagesByAlbumUseCaseProvider;

  public PostGalleryViewModel_Factory(Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<GetAllAlbumsUseCase> getAllAlbumsUseCaseProvider,
      Provider<GetGalleryImagesByAlbumUseCase> getGalleryImagesByAlbumUseCaseProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.getAllAlbumsUseCaseProvider = getAllAlbumsUseCaseProvider;
    this.getGalleryImagesByAlbumUseCaseProvider = getGalleryImagesByAlbumUseCaseProvider;
  }

  @Override
  public PostGalleryViewModel get() {
    // Every call builds a new view model; the three dependencies are resolved in the order they
    // appear here.
    return newInstance(analyticsHelperProvider.get(), getAllAlbumsUseCaseProvider.get(), getGalleryImagesByAlbumUseCaseProvider.get());
  }

  public static PostGalleryViewModel_Factory create(
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<GetAllAlbumsUseCase> getAllAlbumsUseCaseProvider,
      Provider<GetGalleryImagesByAlbumUseCase> getGalleryImagesByAlbumUseCaseProvider) {
    return new PostGalleryViewModel_Factory(analyticsHelperProvider, getAllAlbumsUseCaseProvider, getGalleryImagesByAlbumUseCaseProvider);
  }

  /**
   * Argument order must match the PostGalleryViewModel constructor: analytics helper, albums use
   * case, then images-by-album use case.
   */
  public static PostGalleryViewModel newInstance(AnalyticsHelper analyticsHelper,
      GetAllAlbumsUseCase getAllAlbumsUseCase,
      GetGalleryImagesByAlbumUseCase getGalleryImagesByAlbumUseCase) {
    return new PostGalleryViewModel(analyticsHelper, getAllAlbumsUseCase, getGalleryImagesByAlbumUseCase);
  }
}
