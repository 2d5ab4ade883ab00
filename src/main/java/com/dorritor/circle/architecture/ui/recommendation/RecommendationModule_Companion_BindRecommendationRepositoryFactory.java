/*
 * Resolves RecommendationRepository the same way as the neighbouring factory, except that the call
 * goes to bindRecommendationRepository on RecommendationModule.Companion. get fetches the service,
 * delegates to the Companion, and rejects a null result.
 */
package com.dorritor.circle.architecture.ui.recommendation;

import com.dorritor.circle.architecture.data.api.RenleRiaService;
import com.dorritor.circle.architecture.data.repositories.recommendation.RecommendationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Same binding as the non-Companion factory, but it calls through RecommendationModule.Companion,
 * so both resolve the repository from one RenleRiaService.
 */
public final class RecommendationModule_Companion_BindRecommendationRepositoryFactory implements Factory<RecommendationRepository> {
  private final Provider<RenleRiaService> apiProvider;

  public RecommendationModule_Companion_BindRecommendationRepositoryFactory(
      Provider<RenleRiaService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RecommendationRepository get() {
    // The provider is queried again on every call, so there is a fresh service lookup for each
    // repository request.
    return bindRecommendationRepository(apiProvider.get());
  }

  public static RecommendationModule_Companion_BindRecommendationRepositoryFactory create(
      Provider<RenleRiaService> apiProvider) {
    return new RecommendationModule_Companion_BindRecommendationRepositoryFactory(apiProvider);
  }

  public static RecommendationRepository bindRecommendationRepository(RenleRiaService api) {
    // A null returned by the Companion method stops here with a NullPointerException instead of
    // being handed on.
    return Preconditions.checkNotNullFromProvides(RecommendationModule.Companion.bindRecommendationRepository(api));
  }
}
