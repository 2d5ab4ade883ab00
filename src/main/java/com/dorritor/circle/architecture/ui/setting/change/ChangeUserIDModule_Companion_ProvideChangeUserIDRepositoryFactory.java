/*
 * Supplies a ChangeUserIDRepository by passing a RenleRiaService from its provider to the method
 * on ChangeUserIDModule's companion object, rejecting a null result.
 */
package com.dorritor.circle.architecture.ui.setting.change;

import com.dorritor.circle.architecture.data.api.RenleRiaService;
import com.dorritor.circle.architecture.data.repositories.setting.change.ChangeUserIDRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangeUserIDModule_Companion_ProvideChangeUserIDRepositoryFactory implements Factory<ChangeUserIDRepository> {
  private final Provider<RenleRiaService> apiProvider;

  public ChangeUserIDModule_Companion_ProvideChangeUserIDRepositoryFactory(
      Provider<RenleRiaService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ChangeUserIDRepository get() {
    // A new RenleRiaService is fetched from the provider on each get(), so scoping depends on
    // that provider.
    return provideChangeUserIDRepository(apiProvider.get());
  }

  /**
   * Only wraps the provider, and no service is fetched until get() runs.
   */
  public static ChangeUserIDModule_Companion_ProvideChangeUserIDRepositoryFactory create(
      Provider<RenleRiaService> apiProvider) {
    return new ChangeUserIDModule_Companion_ProvideChangeUserIDRepositoryFactory(apiProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the companion method returns null,
   * so get() never hands out null.
   */
  public static ChangeUserIDRepository provideChangeUserIDRepository(RenleRiaService api) {
    return Preconditions.checkNotNullFromProvides(ChangeUserIDModule.Companion.provideChangeUserIDRepository(api));
  }
}
