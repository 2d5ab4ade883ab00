/*
 * Supplies GetOutfitVeldeNixUseCase objects to Dagger: the constructor stores a VeldeNixRepository
 * provider, and each get() resolves it and passes the repository through newInstance to the use
 * case constructor, returning a new use case every time.
 */
package com.dorritor.circle.architecture.domain.usecases.veldenix;

import com.dorritor.circle.architecture.data.repositories.veldenix.VeldeNixRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetOutfitVeldeNixUseCase_Factory implements Factory<GetOutfitVeldeNixUseCase> {
  private final Provider<VeldeNixRepository> veldeNixRepositoryProvider;

  public GetOutfitVeldeNixUseCase_Factory(
      Provider<VeldeNixRepository> veldeNixRepositoryProvider) {
    this.veldeNixRepositoryProvider = veldeNixRepositoryProvider;
  }

  @Override
  public GetOutfitVeldeNixUseCase get() {
    // If the provider throws while resolving the repository, no use case is built and the
    // exception reaches the caller of get().
    return newInstance(veldeNixRepositoryProvider.get());
  }

  public static GetOutfitVeldeNixUseCase_Factory create(
      Provider<VeldeNixRepository> veldeNixRepositoryProvider) {
    return new GetOutfitVeldeNixUseCase_Factory(veldeNixRepositoryProvider);
  }

  public static GetOutfitVeldeNixUseCase newInstance(
      VeldeNixRepository veldeNixRepository) {
    return new GetOutfitVeldeNixUseCase(veldeNixRepository);
  }
}
