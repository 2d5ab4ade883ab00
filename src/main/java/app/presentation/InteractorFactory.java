/*
 * Dagger factory for PushDeviceTokenUseCase: each get() resolves UserDataRepository and wraps it
 * in a newly constructed use case, with no module method between.
 */
package app.presentation;

import app.renleria.data.UserDataRepository;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InteractorFactory implements Factory<PushDeviceTokenUseCase> {
  private final Provider<UserDataRepository> repositoryProvider;

  private InteractorFactory(Provider<UserDataRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static InteractorFactory create(Provider<UserDataRepository> repositoryProvider) {
    return new InteractorFactory(repositoryProvider);
  }

  public static PushDeviceTokenUseCase provideInteractor(UserDataRepository repository) {
    return new PushDeviceTokenUseCase(repository);
  }

  @Override
  public PushDeviceTokenUseCase get() {
    // No caching here, so two get() calls yield two distinct use case objects.
    return provideInteractor(repositoryProvider.get());
  }
}
