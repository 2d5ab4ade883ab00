/*
 * Supplies a BlockUserRepository on demand. get takes a RenleRiaService from its provider and
 * passes it to the static provideBlockRepository. That method calls provideBlockRepository on the
 * Companion of BlockUserModule and will not let a null result through.
 */
package com.dorritor.circle.architecture.ui.setting.blockuser;

import com.dorritor.circle.architecture.data.api.RenleRiaService;
import com.dorritor.circle.architecture.data.repositories.blockuser.BlockUserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BlockUserModule_Companion_ProvideBlockRepositoryFactory implements Factory<BlockUserRepository> {
  private final Provider<RenleRiaService> apiProvider;

  public BlockUserModule_Companion_ProvideBlockRepositoryFactory(
      Provider<RenleRiaService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public BlockUserRepository get() {
    return provideBlockRepository(apiProvider.get());
  }

  /**
   * Same as the constructor: it wraps the provider and fetches nothing yet.
   */
  public static BlockUserModule_Companion_ProvideBlockRepositoryFactory create(
      Provider<RenleRiaService> apiProvider) {
    return new BlockUserModule_Companion_ProvideBlockRepositoryFactory(apiProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException when the companion method returns null,
   * so the failure happens here rather than in the caller.
   */
  public static BlockUserRepository provideBlockRepository(RenleRiaService api) {
    return Preconditions.checkNotNullFromProvides(BlockUserModule.Companion.provideBlockRepository(api));
  }
}
