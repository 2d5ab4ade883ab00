/*
 * Dagger factory whose provideViewModel builds an EncodedQueryUseCase directly from
 * UserDataRepository; each get() resolves the repository and constructs a new use case without any
 * null check.
 */
package app.presentation;

import app.renleria.data.UserDataRepository;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ViewModelFactory implements Factory<EncodedQueryUseCase> {
  /**
   * Resolved on every get(); the same provider serves all calls.
   */
  private final Provider<UserDataRepository> repositoryProvider;

  private ViewModelFactory(Provider<UserDataRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static ViewModelFactory create(Provider<UserDataRepository> repositoryProvider) {
    return new ViewModelFactory(repositoryProvider);
  }

  public static EncodedQueryUseCase provideViewModel(UserDataRepository repository) {
    return new EncodedQueryUseCase(repository);
  }

  @Override
  public EncodedQueryUseCase get() {
    return provideViewModel(repositoryProvider.get());
  }
}
