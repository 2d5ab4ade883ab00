/*
 * Supplies a ChangeUserIDRepository by calling ChangeUserIDModule's static provide method with a
 * RenleRiaService from its provider and checking that the result is not null.
 */
package com.dorritor.circle.architecture.ui.setting.change;

import com.dorritor.circle.architecture.data.api.RenleRiaService;
import com.dorritor.circle.architecture.data.repositories.setting.change.ChangeUserIDRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangeUserIDModule_ProvideChangeUserIDRepositoryFactory implements Factory<ChangeUserIDRepository> {
  private final Provider<RenleRiaService> apiProvider;

  public ChangeUserIDModule_ProvideChangeUserIDRepositoryFactory(
      Provider<RenleRiaService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  /**
   * Fetches a service from apiProvider on every call and returns what the module method builds,
   * with nothing cached here.
   */
  @Override
  public ChangeUserIDRepository get() {
    return provideChangeUserIDRepository(apiProvider.get());
  }

  public static ChangeUserIDModule_ProvideChangeUserIDRepositoryFactory create(
      Provider<RenleRiaService> apiProvider) {
    return new ChangeUserIDModule_ProvideChangeUserIDRepositoryFactory(apiProvider);
  }

  /**
   * Calls provideChangeUserIDRepository on ChangeUserIDModule itself, not through Companion, and a
   * null return throws a NullPointerException.
   */
  public static ChangeUserIDRepository provideChangeUserIDRepository(RenleRiaService api) {
    return Preconditions.checkNotNullFromProvides(ChangeUserIDModule.provideChangeUserIDRepository(api));
  }
}
