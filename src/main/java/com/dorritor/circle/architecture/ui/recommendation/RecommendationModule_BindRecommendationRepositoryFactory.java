/*
 * Builds the RecommendationRepository that the injection graph asks for. get pulls a
 * RenleRiaService from the held provider and passes it to
 * RecommendationModule.bindRecommendationRepository, whose result is checked for null before it is
 * returned.
 */
package com.dorritor.circle.architecture.ui.recommendation;

import com.dorritor.circle.architecture.data.api.RenleRiaService;
import com.dorritor.circle.architecture.data.repositories.recommendation.RecommendationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the RecommendationRepository binding by passing a RenleRiaService from the provider to
 * RecommendationModule.bindRecommendationRepository.
 */
public final class RecommendationModule_BindRecommendationRepositoryFactory implements Factory<RecommendationRepository> {
  /**
   * The provider is read on every get call, not at construction, so the service is resolved only
   * when a repository is requested.
   */
  private final Provider<RenleRiaService> apiProvider;

  public RecommendationModule_BindRecommendationRepositoryFactory(
      Provider<RenleRiaService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RecommendationRepository get() {
    return bindRecommendationRepository(apiProvider.get());
  }

  public static RecommendationModule_BindRecommendationRepositoryFactory create(
      Provider<RenleRiaService> apiProvider) {
    return new RecommendationModule_BindRecommendationRepositoryFactory(apiProvider);
  }

  public static RecommendationRepository bindRecommendationRepository(RenleRiaService api) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null repository never reaches the injected class.
    return Preconditions.checkNotNullFromProvides(RecommendationModule.bindRecommendationRepository(api));
  }
}
