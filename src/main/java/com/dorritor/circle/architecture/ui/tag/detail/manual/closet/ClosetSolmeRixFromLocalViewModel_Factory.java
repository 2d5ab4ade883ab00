/*
 * Builds ClosetSolmeRixFromLocalViewModel objects from three raw Providers. create stores them
 * unread. Each get call reads all three, casts them to GetAllAlbumsUseCase,
 * GetGalleryImagesByAlbumUseCase and AnalyticsHelper, and hands them through newInstance to the
 * constructor in that order.
 */
package com.dorritor.circle.architecture.ui.tag.detail.manual.closet;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;

import com.dorritor.circle.architecture.domain.usecases.media.GetAllAlbumsUseCase;
import com.dorritor.circle.architecture.domain.usecases.media.GetGalleryImagesByAlbumUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClosetSolmeRixFromLocalViewModel_Factory implements Factory {
  private final Provider getAllAlbumsUseCaseProvider;

  private final Provider getGalleryImagesByAlbumUseCaseProvider;

  private final Provider analyticsHelperProvider;

  // Parameter order must match create; all three are raw Provider, so a mix-up only shows at runtime.
  private ClosetSolmeRixFromLocalViewModel_Factory(
      Provider getAllAlbumsUseCaseProvider,
      Provider getGalleryImagesByAlbumUseCaseProvider,
      Provider analyticsHelperProvider) {
    this.getAllAlbumsUseCaseProvider = getAllAlbumsUseCaseProvider;
    this.getGalleryImagesByAlbumUseCaseProvider = getGalleryImagesByAlbumUseCaseProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public ClosetSolmeRixFromLocalViewModel get() {
    // Each call reads all three providers again and builds a new view model; a provider that
    // yields the wrong type fails here with a ClassCastException.
    return newInstance((GetAllAlbumsUseCase) getAllAlbumsUseCaseProvider.get(), (GetGalleryImagesByAlbumUseCase) getGalleryImagesByAlbumUseCaseProvider.get(), (AnalyticsHelper) analyticsHelperProvider.get());
  }

  // Only wraps the providers; none of them is read until get runs, so a failing provider surfaces
  // then, not here.
  public static ClosetSolmeRixFromLocalViewModel_Factory create(
      Provider getAllAlbumsUseCaseProvider,
      Provider getGalleryImagesByAlbumUseCaseProvider,
      Provider analyticsHelperProvider) {
    return new ClosetSolmeRixFromLocalViewModel_Factory(getAllAlbumsUseCaseProvider, getGalleryImagesByAlbumUseCaseProvider, analyticsHelperProvider);
  }

  // Constructs the view model directly from ready dependencies, with no providers involved.
  public static ClosetSolmeRixFromLocalViewModel newInstance(
      GetAllAlbumsUseCase getAllAlbumsUseCase,
      GetGalleryImagesByAlbumUseCase getGalleryImagesByAlbumUseCase,
      AnalyticsHelper analyticsHelper) {
    return new ClosetSolmeRixFromLocalViewModel(getAllAlbumsUseCase, getGalleryImagesByAlbumUseCase, analyticsHelper);
  }
}
