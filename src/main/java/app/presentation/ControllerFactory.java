/*
 * Dagger factory that constructs a new SaveAccessTokenUseCase around the resolved
 * UserDataRepository on each get(), calling the constructor directly with no module and no null
 * check.
 */
package app.presentation;

import app.renleria.data.UserDataRepository;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ControllerFactory implements Factory<SaveAccessTokenUseCase> {
  private final Provider<UserDataRepository> repositoryProvider;

  private ControllerFactory(Provider<UserDataRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static ControllerFactory create(Provider<UserDataRepository> repositoryProvider) {
    return new ControllerFactory(repositoryProvider);
  }

  /**
   * Static path for building the use case from a repository already in hand.
   */
  public static SaveAccessTokenUseCase provideController(UserDataRepository repository) {
    return new SaveAccessTokenUseCase(repository);
  }

  @Override
  public SaveAccessTokenUseCase get() {
    return provideController(repositoryProvider.get());
  }
}
