/*
 * Builds a BlockUserViewModel from a GetBlockUsersUseCase and an UnBlockUserUseCase. Both are
 * taken from stored providers only when get is called. newInstance does the actual construction
 * and can also be called with ready values.
 */
package com.dorritor.circle.architecture.ui.setting.blockuser;

import com.dorritor.circle.architecture.domain.usecases.setting.blockuser.GetBlockUsersUseCase;
import com.dorritor.circle.architecture.domain.usecases.setting.blockuser.UnBlockUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlockUserViewModel_Factory implements Factory<BlockUserViewModel> {
  private final Provider<GetBlockUsersUseCase> getBlockUsersUseCaseProvider;

  private final Provider<UnBlockUserUseCase> unBlockUserUseCaseProvider;

  /**
   * Stores both providers unchecked; a null one fails only inside get.
   */
  public BlockUserViewModel_Factory(Provider<GetBlockUsersUseCase> getBlockUsersUseCaseProvider,
      Provider<UnBlockUserUseCase> unBlockUserUseCaseProvider) {
    this.getBlockUsersUseCaseProvider = getBlockUsersUseCaseProvider;
    this.unBlockUserUseCaseProvider = unBlockUserUseCaseProvider;
  }

  /**
   * Each call makes a new view model; the providers are asked in argument order, so if
   * getBlockUsersUseCaseProvider throws, unBlockUserUseCaseProvider is never called.
   */
  @Override
  public BlockUserViewModel get() {
    return newInstance(getBlockUsersUseCaseProvider.get(), unBlockUserUseCaseProvider.get());
  }

  public static BlockUserViewModel_Factory create(
      Provider<GetBlockUsersUseCase> getBlockUsersUseCaseProvider,
      Provider<UnBlockUserUseCase> unBlockUserUseCaseProvider) {
    return new BlockUserViewModel_Factory(getBlockUsersUseCaseProvider, unBlockUserUseCaseProvider);
  }

  /**
   * Passes both use cases straight to the constructor; their types differ, so swapping them would
   * not compile.
   */
  public static BlockUserViewModel newInstance(GetBlockUsersUseCase getBlockUsersUseCase,
      UnBlockUserUseCase unBlockUserUseCase) {
    return new BlockUserViewModel(getBlockUsersUseCase, unBlockUserUseCase);
  }
}
