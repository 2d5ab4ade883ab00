/*
 * Dagger factory that resolves UserDataRepository and constructs a fresh SetFlagUseCase from it on
 * every get(); a constructor call cannot return null, so no precondition check is applied.
 */
package app.presentation;

import app.renleria.data.UserDataRepository;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MapperFactory implements Factory<SetFlagUseCase> {
  private final Provider<UserDataRepository> repositoryProvider;

  private MapperFactory(Provider<UserDataRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MapperFactory create(Provider<UserDataRepository> repositoryProvider) {
    return new MapperFactory(repositoryProvider);
  }

  /**
   * Usable directly when a repository is already available.
   */
  public static SetFlagUseCase provideMapper(UserDataRepository repository) {
    return new SetFlagUseCase(repository);
  }

  @Override
  public SetFlagUseCase get() {
    return provideMapper(repositoryProvider.get());
  }
}
