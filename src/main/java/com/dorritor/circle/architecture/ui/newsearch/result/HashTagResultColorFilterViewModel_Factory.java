/*
 * Builds HashTagResultColorFilterViewModel objects for Dagger. Each get() call resolves the
 * hashtag search count provider and the color palette provider, then passes both results to the
 * view model's constructor through newInstance. create only wraps two providers in a new factory.
 * newInstance lets a caller that already holds both use cases build the view model without any
 * providers.
 */
package com.dorritor.circle.architecture.ui.newsearch.result;

import com.dorritor.circle.architecture.domain.usecases.outfit.GetColorPaletteUseCase;
import com.dorritor.circle.architecture.domain.usecases.search.GetHashTagsSearchCountUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HashTagResultColorFilterViewModel_Factory implements Factory<HashTagResultColorFilterViewModel> {
  /**
   * Kept as a provider rather than a resolved use case, so nothing is fetched until get() runs.
   */
  private final Provider<GetHashTagsSearchCountUseCase> getHashTagsSearchCountUseCaseProvider;

  private final Provider<GetColorPaletteUseCase> getColorPaletteUseCaseProvider;

  public HashTagResultColorFilterViewModel_Factory(
      Provider<GetHashTagsSearchCountUseCase> getHashTagsSearchCountUseCaseProvider,
      Provider<GetColorPaletteUseCase> getColorPaletteUseCaseProvider) {
    this.getHashTagsSearchCountUseCaseProvider = getHashTagsSearchCountUseCaseProvider;
    this.getColorPaletteUseCaseProvider = getColorPaletteUseCaseProvider;
  }

  @Override
  public HashTagResultColorFilterViewModel get() {
    // Each call returns a distinct view model, because newInstance always invokes the constructor.
    // Whether the two use cases are shared between calls depends on how their providers are bound.
    return newInstance(getHashTagsSearchCountUseCaseProvider.get(), getColorPaletteUseCaseProvider.get());
  }

  public static HashTagResultColorFilterViewModel_Factory create(
      Provider<GetHashTagsSearchCountUseCase> getHashTagsSearchCountUseCaseProvider,
      Provider<GetColorPaletteUseCase> getColorPaletteUseCaseProvider) {
    return new HashTagResultColorFilterViewModel_Factory(getHashTagsSearchCountUseCaseProvider, getColorPaletteUseCaseProvider);
  }

  public static HashTagResultColorFilterViewModel newInstance(
      GetHashTagsSearchCountUseCase getHashTagsSearchCountUseCase,
      GetColorPaletteUseCase getColorPaletteUseCase) {
    return new HashTagResultColorFilterViewModel(getHashTagsSearchCountUseCase, getColorPaletteUseCase);
  }
}
