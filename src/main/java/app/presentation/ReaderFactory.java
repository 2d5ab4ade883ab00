/*
 * Dagger factory producing SubmitUseCase: get() pulls a UserDataRepository from its provider and
 * passes it to the use case constructor, giving a distinct instance per call.
 */
package app.presentation;

import app.renleria.data.UserDataRepository;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ReaderFactory implements Factory<SubmitUseCase> {
  /**
   * Queried each time get() runs; the factory keeps no repository.
   */
  private final Provider<UserDataRepository> repositoryProvider;

  private ReaderFactory(Provider<UserDataRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static ReaderFactory create(Provider<UserDataRepository> repositoryProvider) {
    return new ReaderFactory(repositoryProvider);
  }

  public static SubmitUseCase provideReader(UserDataRepository repository) {
    return new SubmitUseCase(repository);
  }

  @Override
  public SubmitUseCase get() {
    return provideReader(repositoryProvider.get());
  }
}
