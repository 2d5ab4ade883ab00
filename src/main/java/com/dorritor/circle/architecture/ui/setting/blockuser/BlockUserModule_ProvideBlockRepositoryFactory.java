/*
 * Supplies a BlockUserRepository like the Companion variant. The difference is that it calls the
 * static provideBlockRepository declared on BlockUserModule itself. The RenleRiaService provider
 * is read once on each get call.
 */
package com.dorritor.circle.architecture.ui.setting.blockuser;

import com.dorritor.circle.architecture.data.api.RenleRiaService;
import com.dorritor.circle.architecture.data.repositories.blockuser.BlockUserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BlockUserModule_ProvideBlockRepositoryFactory implements Factory<BlockUserRepository> {
  private final Provider<RenleRiaService> apiProvider;

  public BlockUserModule_ProvideBlockRepositoryFactory(Provider<RenleRiaService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public BlockUserRepository get() {
    return provideBlockRepository(apiProvider.get());
  }

  /**
   * Equivalent to the constructor; the service is not requested until get.
   */
  public static BlockUserModule_ProvideBlockRepositoryFactory create(
      Provider<RenleRiaService> apiProvider) {
    return new BlockUserModule_ProvideBlockRepositoryFactory(apiProvider);
  }

  /**
   * A null returned by BlockUserModule.provideBlockRepository is turned into a
   * NullPointerException here.
   */
  public static BlockUserRepository provideBlockRepository(RenleRiaService api) {
    return Preconditions.checkNotNullFromProvides(BlockUserModule.provideBlockRepository(api));
  }
}
