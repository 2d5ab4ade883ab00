/*
 * Builds GetCollectionOutfitsUseCase instances for Dagger from a coroutine dispatcher and an
 * ExploreRepository. Both providers are stored when the factory is built. Each get() call asks
 * both of them for a value and passes the values to newInstance, so whether use cases share one
 * repository depends only on how those providers are scoped.
 */
package com.dorritor.circle.architecture.ui.explore.video;

import com.dorritor.circle.architecture.data.repositories.explore.ExploreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetCollectionOutfitsUseCase_Factory implements Factory<GetCollectionOutfitsUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<ExploreRepository> exploreRepositoryProvider;

  public GetCollectionOutfitsUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<ExploreRepository> exploreRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.exploreRepositoryProvider = exploreRepositoryProvider;
  }

  @Override
  public GetCollectionOutfitsUseCase get() {
    // The providers are read in argument order, so if the dispatcher provider throws, the
    // repository provider is never asked.
    return newInstance(dispatcherProvider.get(), exploreRepositoryProvider.get());
  }

  public static GetCollectionOutfitsUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<ExploreRepository> exploreRepositoryProvider) {
    return new GetCollectionOutfitsUseCase_Factory(dispatcherProvider, exploreRepositoryProvider);
  }

  /**
   * A direct construction path for callers that already hold both dependencies, with no providers
   * involved.
   */
  public static GetCollectionOutfitsUseCase newInstance(CoroutineDispatcher dispatcher,
      ExploreRepository exploreRepository) {
    return new GetCollectionOutfitsUseCase(dispatcher, exploreRepository);
  }
}
