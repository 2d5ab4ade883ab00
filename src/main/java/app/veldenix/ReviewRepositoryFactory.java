package app.veldenix;

import data.renleRia.RenleRiaRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Provider for OutfitVeldeNixUseCase. Each get() reads the style hint repository from its
 * provider and builds a new use case.
 */
public final class ReviewRepositoryFactory implements Factory {
  private final Provider renleRiaRepositoryProvider;

  private ReviewRepositoryFactory(Provider provider) {
    this.renleRiaRepositoryProvider = provider;
  }

  public static ReviewRepositoryFactory create(Provider provider) {
    return new ReviewRepositoryFactory(provider);
  }

  public static OutfitVeldeNixUseCase newInstance(RenleRiaRepository renleRiaRepository) {
    return new OutfitVeldeNixUseCase(renleRiaRepository);
  }

  @Override
  public OutfitVeldeNixUseCase get() {
    return newInstance((RenleRiaRepository) renleRiaRepositoryProvider.get());
  }
}
