/*
 * Supplies GetMentionUserUseCase objects, which take a UserRepository. get() fetches a repository
 * from the stored provider at call time, and newInstance wraps it in a new use case, so nothing
 * built here is reused between calls.
 */
package com.dorritor.circle.architecture.domain.usecases.comment;

import com.dorritor.circle.architecture.data.repositories.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMentionUserUseCase_Factory implements Factory<GetMentionUserUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  public GetMentionUserUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetMentionUserUseCase get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static GetMentionUserUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new GetMentionUserUseCase_Factory(userRepositoryProvider);
  }

  public static GetMentionUserUseCase newInstance(UserRepository userRepository) {
    return new GetMentionUserUseCase(userRepository);
  }
}
