/*
 * Builds PostTipsLibraryViewModel instances from four dependency providers. create stores the
 * providers, and each get call pulls a value from every provider and passes them to newInstance.
 * newInstance calls the view model constructor in a fixed argument order: analytics helper,
 * preference storage, album use case, then gallery-images use case.
 */
package com.dorritor.circle.architecture.ui.tips.library;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;
import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage;
import com.dorritor.circle.architecture.domain.usecases.media.GetAllAlbumsUseCase;
import com.dorritor.circle.architecture.domain.usecases.media.GetGalleryImagesByAlbumUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostTipsLibraryViewModel_Factory implements Factory<PostTipsLibraryViewModel> {
  /**
   * Providers are kept instead of values, so each dependency is resolved only when get runs, not
   * when the factory is built.
   */
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<SharedPreferenceStorage> preferenceStorageProvider;

  private final Provider<GetAllAlbumsUseCase> getAllAlbumsUseCaseProvider;

  private final Provider<GetGalleryImagesByAlbumUseCase> getGalleryImagesByAlbumUseCaseProvider;

  public PostTipsLibraryViewModel_Factory(
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<SharedPreferenceStorage> preferenceStorageProvider,
      Provider<GetAllAlbumsUseCase> getAllAlbumsUseCaseProvider,
      Provider<GetGalleryImagesByAlbumUseCase> getGalleryImagesByAlbumUseCaseProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.getAllAlbumsUseCaseProvider = getAllAlbumsUseCaseProvider;
    this.getGalleryImagesByAlbumUseCaseProvider = getGalleryImagesByAlbumUseCaseProvider;
  }

  @Override
  public PostTipsLibraryViewModel get() {
    // Every call builds a new view model; whether its dependencies are shared between calls
    // depends on how each provider is scoped.
    return newInstance(analyticsHelperProvider.get(), preferenceStorageProvider.get(), getAllAlbumsUseCaseProvider.get(), getGalleryImagesByAlbumUseCaseProvider.get());
  }

  public static PostTipsLibraryViewModel_Factory create(
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<SharedPreferenceStorage> preferenceStorageProvider,
      Provider<GetAllAlbumsUseCase> getAllAlbumsUseCaseProvider,
      Provider<GetGalleryImagesByAlbumUseCase> getGalleryImagesByAlbumUseCaseProvider) {
    return new PostTipsLibraryViewModel_Factory(analyticsHelperProvider, preferenceStorageProvider, getAllAlbumsUseCaseProvider, getGalleryImagesByAlbumUseCaseProvider);
  }

  /**
   * Callers that already hold the dependencies can build the view model here without providers;
   * the argument order must match the constructor.
   */
  public static PostTipsLibraryViewModel newInstance(AnalyticsHelper analyticsHelper,
      SharedPreferenceStorage preferenceStorage, GetAllAlbumsUseCase getAllAlbumsUseCase,
      GetGalleryImagesByAlbumUseCase getGalleryImagesByAlbumUseCase) {
    return new PostTipsLibraryViewModel(analyticsHelper, preferenceStorage, getAllAlbumsUseCase, getGalleryImagesByAlbumUseCase);
  }
}
