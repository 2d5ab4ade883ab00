/*
 * Supplies EditLocationRepository to Dagger by delegating to
 * EditProfileModule.bindEditProfileLocationRepository. The factory keeps providers for the API
 * service and the MainApplication. On each get it resolves both providers and passes the values to
 * the module method. The result is then checked for null before it is returned.
 */
package com.dorritor.circle.architecture.ui.user.profile;

import com.dorritor.circle.architecture.MainApplication;
import com.dorritor.circle.architecture.data.api.RenleRiaService;
import com.dorritor.circle.architecture.data.repositories.user.profile.edit.EditLocationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditProfileModule_BindEditProfileLocationRepositoryFactory implements Factory<EditLocationRepository> {
  private final Provider<RenleRiaService> apiProvider;

  private final Provider<MainApplication> applicationProvider;

  public EditProfileModule_BindEditProfileLocationRepositoryFactory(
      Provider<RenleRiaService> apiProvider, Provider<MainApplication> applicationProvider) {
    this.apiProvider = apiProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public EditLocationRepository get() {
    // The API provider is resolved before the application provider. Both are asked again on every
    // call, so no repository is cached here.
    return bindEditProfileLocationRepository(apiProvider.get(), applicationProvider.get());
  }

  public static EditProfileModule_BindEditProfileLocationRepositoryFactory create(
      Provider<RenleRiaService> apiProvider, Provider<MainApplication> applicationProvider) {
    return new EditProfileModule_BindEditProfileLocationRepositoryFactory(apiProvider, applicationProvider);
  }

  /**
   * Static, so a component can call the module method directly with values it already holds,
   * without creating this factory.
   */
  public static EditLocationRepository bindEditProfileLocationRepository(RenleRiaService api,
      MainApplication application) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null. A
    // null repository is never handed to a consumer.
    return Preconditions.checkNotNullFromProvides(EditProfileModule.bindEditProfileLocationRepository(api, application));
  }
}
