/*
 * Builds ChangeCountryConfirmViewModel instances from four providers: the remote region-change use
 * case, the app-region writer, the age-limit use case and a LocalStore. The constructor and
 * create() only store the providers. get() pulls one value from each provider and passes them to
 * newInstance, which calls the view model constructor in a fixed argument order. Nothing is
 * cached, so every get() call returns a new view model.
 */
package com.dorritor.circle.architecture.ui.setting.region.dialogConfirm;

import com.dorritor.circle.architecture.domain.usecases.remoteconfig.GetAgeLimitUseCase;
import com.dorritor.circle.architecture.domain.usecases.setting.region.ChangeRegionRemoteSourceUseCase;
import com.dorritor.circle.architecture.domain.usecases.start.PutAppRegionUseCase;
import app.storage.LocalStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeCountryConfirmViewModel_Factory implements Factory<ChangeCountryConfirmViewModel> {
  private final Provider<ChangeRegionRemoteSourceUseCase> changeRegionRemoteSourceUseCaseProvider;

  private final Provider<PutAppRegionUseCase> putAppRegionUseCaseProvider;

  private final Provider<GetAgeLimitUseCase> getAgeLimitUseCaseProvider;

  /**
   * Despite its name, this provider is typed as LocalStore, and its value becomes the
   * constructor's fourth argument.
   */
  private final Provider<LocalStore> videoServiceProvider;

  public ChangeCountryConfirmViewModel_Factory(
      Provider<ChangeRegionRemoteSourceUseCase> changeRegionRemoteSourceUseCaseProvider,
      Provider<PutAppRegionUseCase> putAppRegionUseCaseProvider,
      Provider<GetAgeLimitUseCase> getAgeLimitUseCaseProvider,
      Provider<LocalStore> videoServiceProvider) {
    this.changeRegionRemoteSourceUseCaseProvider = changeRegionRemoteSourceUseCaseProvider;
    this.putAppRegionUseCaseProvider = putAppRegionUseCaseProvider;
    this.getAgeLimitUseCaseProvider = getAgeLimitUseCaseProvider;
    this.videoServiceProvider = videoServiceProvider;
  }

  /**
   * Providers are read left to right, each once, so a failure partway through produces no view
   * model.
   */
  @Override
  public ChangeCountryConfirmViewModel get() {
    return newInstance(changeRegionRemoteSourceUseCaseProvider.get(), putAppRegionUseCaseProvider.get(), getAgeLimitUseCaseProvider.get(), videoServiceProvider.get());
  }

  /**
   * Static counterpart of the constructor; it only wraps the given providers.
   */
  public static ChangeCountryConfirmViewModel_Factory create(
      Provider<ChangeRegionRemoteSourceUseCase> changeRegionRemoteSourceUseCaseProvider,
      Provider<PutAppRegionUseCase> putAppRegionUseCaseProvider,
      Provider<GetAgeLimitUseCase> getAgeLimitUseCaseProvider,
      Provider<LocalStore> videoServiceProvider) {
    return new ChangeCountryConfirmViewModel_Factory(changeRegionRemoteSourceUseCaseProvider, putAppRegionUseCaseProvider, getAgeLimitUseCaseProvider, videoServiceProvider);
  }

  /**
   * The four parameter types are all different, so passing them in the wrong order fails to
   * compile instead of silently crossing dependencies.
   */
  public static ChangeCountryConfirmViewModel newInstance(
      ChangeRegionRemoteSourceUseCase changeRegionRemoteSourceUseCase,
      PutAppRegionUseCase putAppRegionUseCase, GetAgeLimitUseCase getAgeLimitUseCase,
      LocalStore videoService) {
    return new ChangeCountryConfirmViewModel(changeRegionRemoteSourceUseCase, putAppRegionUseCase, getAgeLimitUseCase, videoService);
  }
}
