/*
 * Supplies EditProfileRepository by calling bindEditProfileRepository on
 * EditProfileModule.Companion. The API service and MainApplication come from the providers held in
 * the fields, resolved on every get. The module's result passes a null check before it is
 * returned.
 */
package com.dorritor.circle.architecture.ui.user.profile;

import com.dorritor.circle.architecture.MainApplication;
import com.dorritor.circle.architecture.data.api.RenleRiaService;
import com.dorritor.circle.architecture.data.repositories.user.profile.edit.EditProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditProfileModule_Companion_BindEditProfileRepositoryFactory implements Factory<EditProfileRepository> {
  private final Provider<RenleRiaService> apiProvider;

  private final Provider<MainApplication> applicationProvider;

  public EditProfileModule_Companion_BindEditProfileRepositoryFactory(
      Provider<RenleRiaService> apiProvider, Provider<MainApplication> applicationProvider) {
    this.apiProvider = apiProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public EditProfileRepository get() {
    // Nothing is memoised here. Each call resolves both providers, service first, and asks the
    // Companion method for a repository.
    return bindEditProfileRepository(apiProvider.get(), applicationProvider.get());
  }

  public static EditProfileModule_Companion_BindEditProfileRepositoryFactory create(
      Provider<RenleRiaService> apiProvider, Provider<MainApplication> applicationProvider) {
    return new EditProfileModule_Companion_BindEditProfileRepositoryFactory(apiProvider, applicationProvider);
  }

  public static EditProfileRepository bindEditProfileRepository(RenleRiaService api,
      MainApplication application) {
    // A null from the Companion method raises a NullPointerException here instead of reaching the
    // consumer.
    return Preconditions.checkNotNullFromProvides(EditProfileModule.Companion.bindEditProfileRepository(api, application));
  }
}
