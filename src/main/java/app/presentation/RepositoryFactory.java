/*
 * Dagger factory whose provideRepository constructs an AcceptTermsUseCase from UserDataRepository;
 * get() resolves the repository and returns a new use case each time, with no module and no null
 * check.
 */
package app.presentation;

import app.renleria.data.UserDataRepository;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RepositoryFactory implements Factory<AcceptTermsUseCase> {
  private final Provider<UserDataRepository> repositoryProvider;

  private RepositoryFactory(Provider<UserDataRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static RepositoryFactory create(Provider<UserDataRepository> repositoryProvider) {
    return new RepositoryFactory(repositoryProvider);
  }

  /**
   * Static builder for callers already holding a repository.
   */
  public static AcceptTermsUseCase provideRepository(UserDataRepository repository) {
    return new AcceptTermsUseCase(repository);
  }

  @Override
  public AcceptTermsUseCase get() {
    return provideRepository(repositoryProvider.get());
  }
}
