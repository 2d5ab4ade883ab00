/*
 * Builds VideoListViewModel instances from a GetVideoCollectionsUseCase and a LocalStore. Both
 * providers are stored at construction. Every get() asks the use-case provider first and the
 * LocalStore provider second, then passes both values to newInstance.
 * VideoListFragment_MembersInjector also injects a LocalStore, so the fragment and its view model
 * share one store only if that binding is scoped.
 */
package com.dorritor.circle.architecture.ui.explore.video;

import com.dorritor.circle.architecture.domain.usecases.explore.GetVideoCollectionsUseCase;
import app.storage.LocalStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoListViewModel_Factory implements Factory<VideoListViewModel> {
  private final Provider<GetVideoCollectionsUseCase> getVideoCollectionsUseCaseProvider;

  private final Provider<LocalStore> videoServiceProvider;

  public VideoListViewModel_Factory(
      Provider<GetVideoCollectionsUseCase> getVideoCollectionsUseCaseProvider,
      Provider<LocalStore> videoServiceProvider) {
    this.getVideoCollectionsUseCaseProvider = getVideoCollectionsUseCaseProvider;
    this.videoServiceProvider = videoServiceProvider;
  }

  @Override
  public VideoListViewModel get() {
    return newInstance(getVideoCollectionsUseCaseProvider.get(), videoServiceProvider.get());
  }

  public static VideoListViewModel_Factory create(
      Provider<GetVideoCollectionsUseCase> getVideoCollectionsUseCaseProvider,
      Provider<LocalStore> videoServiceProvider) {
    return new VideoListViewModel_Factory(getVideoCollectionsUseCaseProvider, videoServiceProvider);
  }

  /**
   * The arguments follow the constructor's order, use case then store.
   */
  public static VideoListViewModel newInstance(
      GetVideoCollectionsUseCase getVideoCollectionsUseCase, LocalStore videoService) {
    return new VideoListViewModel(getVideoCollectionsUseCase, videoService);
  }
}
