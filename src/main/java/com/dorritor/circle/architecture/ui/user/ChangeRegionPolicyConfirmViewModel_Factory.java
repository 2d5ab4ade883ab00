/*
 * Builds ChangeRegionPolicyConfirmViewModel instances for Dagger from three use-case providers.
 * get() resolves every provider again on each call and passes the three results to newInstance in
 * constructor order. The factory keeps no instance, so each get() yields a new view model unless
 * the caller caches it.
 */
package com.dorritor.circle.architecture.ui.user;

import com.dorritor.circle.architecture.domain.usecases.remoteconfig.GetAgeLimitUseCase;
import com.dorritor.circle.architecture.domain.usecases.start.GetAppLanguageUseCase;
import com.dorritor.circle.architecture.domain.usecases.start.PutAppRegionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeRegionPolicyConfirmViewModel_Factory implements Factory<ChangeRegionPolicyConfirmViewModel> {
  private final Provider<PutAppRegionUseCase> putAppRegionUseCaseProvider;

  private final Provider<GetAgeLimitUseCase> getAgeLimitUseCaseProvider;

  private final Provider<GetAppLanguageUseCase> getAppLanguageUseCaseProvider;

  public ChangeRegionPolicyConfirmViewModel_Factory(
      Provider<PutAppRegionUseCase> putAppRegionUseCaseProvider,
      Provider<GetAgeLimitUseCase> getAgeLimitUseCaseProvider,
      Provider<GetAppLanguageUseCase> getAppLanguageUseCaseProvider) {
    this.putAppRegionUseCaseProvider = putAppRegionUseCaseProvider;
    this.getAgeLimitUseCaseProvider = getAgeLimitUseCaseProvider;
    this.getAppLanguageUseCaseProvider = getAppLanguageUseCaseProvider;
  }

  /**
   * No caching happens here: two get() calls produce two separate view models, each built from
   * whatever the providers return at that moment.
   */
  @Override
  public ChangeRegionPolicyConfirmViewModel get() {
    return newInstance(putAppRegionUseCaseProvider.get(), getAgeLimitUseCaseProvider.get(), getAppLanguageUseCaseProvider.get());
  }

  public static ChangeRegionPolicyConfirmViewModel_Factory create(
      Provider<PutAppRegionUseCase> putAppRegionUseCaseProvider,
      Provider<GetAgeLimitUseCase> getAgeLimitUseCaseProvider,
      Provider<GetAppLanguageUseCase> getAppLanguageUseCaseProvider) {
    return new ChangeRegionPolicyConfirmViewModel_Factory(putAppRegionUseCaseProvider, getAgeLimitUseCaseProvider, getAppLanguageUseCaseProvider);
  }

  /**
   * Lets a caller that already holds the three use cases skip the providers. It is the only place
   * the constructor is invoked, so changing the ViewModel's constructor parameters means updating
   * this method, get(), and the provider fields together.
   */
  public static ChangeRegionPolicyConfirmViewModel newInstance(PutAppRegionUseCase putAppRegionUseCase,
      GetAgeLimitUseCase getAgeLimitUseCase, GetAppLanguageUseCase getAppLanguageUseCase) {
    return new ChangeRegionPolicyConfirmViewModel(putAppRegionUseCase, getAgeLimitUseCase, getAppLanguageUseCase);
  }
}
