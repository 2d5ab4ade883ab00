/*
 * Supplies EditProfileRepository to Dagger through EditProfileModule.bindEditProfileRepository.
 * The API service and MainApplication are resolved from their providers on each get and passed to
 * that method. A null result is rejected before it is returned.
 */
package com.dorritor.circle.architecture.ui.user.profile;

import com.dorritor.circle.architecture.MainApplication;
import com.dorritor.circle.architecture.data.api.RenleRiaService;
import com.dorritor.circle.architecture.data.repositories.user.profile.edit.EditProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditProfileModule_BindEditProfileRepositoryFactory implements Factory<EditProfileRepository> {
  private final Provider<RenleRiaService> apiProvider;

  private final Provider<MainApplication> applicationProvider;

  public EditProfileModule_BindEditProfileRepositoryFactory(Provider<RenleRiaService> apiProvider,
      Provider<MainApplication> applicationProvider) {
    this.apiProvider = apiProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public EditProfileRepository get() {
    // No result is kept between calls. Each get resolves the service, then the application, and
    // calls the module method again.
    return bindEditProfileRepository(apiProvider.get(), applicationProvider.get());
  }

  public static EditProfileModule_BindEditProfileRepositoryFactory create(
      Provider<RenleRiaService> apiProvider, Provider<MainApplication> applicationProvider) {
    return new EditProfileModule_BindEditProfileRepositoryFactory(apiProvider, applicationProvider);
  }

  public static EditProfileRepository bindEditProfileRepository(RenleRiaService api,
      MainApplication application) {
    // The precondition turns a null from the module method into a NullPointerException at this
    // call site. Without it, a missing repository would only fail later, wherever it was first
    // used.
    return Preconditions.checkNotNullFromProvides(EditProfileModule.bindEditProfileRepository(api, application));
  }
}
