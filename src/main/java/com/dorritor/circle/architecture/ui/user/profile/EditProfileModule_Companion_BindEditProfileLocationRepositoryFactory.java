/*
 * Supplies EditLocationRepository by calling bindEditProfileLocationRepository on
 * EditProfileModule.Companion rather than on EditProfileModule itself. Apart from that target it
 * matches the other location factory. Both providers are resolved on each get, and a null result
 * throws.
 */
package com.dorritor.circle.architecture.ui.user.profile;

import com.dorritor.circle.architecture.MainApplication;
import com.dorritor.circle.architecture.data.api.RenleRiaService;
import com.dorritor.circle.architecture.data.repositories.user.profile.edit.EditLocationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditProfileModule_Companion_BindEditProfileLocationRepositoryFactory implements Factory<EditLocationRepository> {
  private final Provider<RenleRiaService> apiProvider;

  private final Provider<MainApplication> applicationProvider;

  public EditProfileModule_Companion_BindEditProfileLocationRepositoryFactory(
      Provider<RenleRiaService> apiProvider, Provider<MainApplication> applicationProvider) {
    this.apiProvider = apiProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public EditLocationRepository get() {
    // The arguments are evaluated left to right, so the API service is obtained before the
    // application. A new repository is requested from the module on every call.
    return bindEditProfileLocationRepository(apiProvider.get(), applicationProvider.get());
  }

  public static EditProfileModule_Companion_BindEditProfileLocationRepositoryFactory create(
      Provider<RenleRiaService> apiProvider, Provider<MainApplication> applicationProvider) {
    return new EditProfileModule_Companion_BindEditProfileLocationRepositoryFactory(apiProvider, applicationProvider);
  }

  /**
   * The static entry point takes already-resolved values. A component can call it directly to skip
   * holding a factory instance.
   */
  public static EditLocationRepository bindEditProfileLocationRepository(RenleRiaService api,
      MainApplication application) {
    // Routing through EditProfileModule.Companion means the Companion's method decides which
    // repository is returned. The null check applies to whatever it gives back.
    return Preconditions.checkNotNullFromProvides(EditProfileModule.Companion.bindEditProfileLocationRepository(api, application));
  }
}
