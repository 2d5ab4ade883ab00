/*
 * Builds ItemsSearchResultViewModel instances for Dagger, handing the view model its single use
 * case dependency taken from a provider.
 */
package com.dorritor.circle.architecture.ui.veldenix.searchresult.itemsearchresult;

import com.dorritor.circle.architecture.domain.usecases.veldenix.GetOutfitVeldeNixUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ItemsSearchResultViewModel_Factory implements Factory<ItemsSearchResultViewModel> {
  private final Provider<GetOutfitVeldeNixUseCase> getOutfitVeldeNixUseCaseProvider;

  public ItemsSearchResultViewModel_Factory(
      Provider<GetOutfitVeldeNixUseCase> getOutfitVeldeNixUseCaseProvider) {
    this.getOutfitVeldeNixUseCaseProvider = getOutfitVeldeNixUseCaseProvider;
  }

  /**
   * Each call asks the provider again and builds a fresh view model, so no instance is cached
   * here.
   */
  @Override
  public ItemsSearchResultViewModel get() {
    return newInstance(getOutfitVeldeNixUseCaseProvider.get());
  }

  /**
   * create keeps the provider unresolved, while newInstance below takes an already resolved use
   * case and can be called without a factory.
   */
  public static ItemsSearchResultViewModel_Factory create(
      Provider<GetOutfitVeldeNixUseCase> getOutfitVeldeNixUseCaseProvider) {
    return new ItemsSearchResultViewModel_Factory(getOutfitVeldeNixUseCaseProvider);
  }

  public static ItemsSearchResultViewModel newInstance(
      GetOutfitVeldeNixUseCase getOutfitVeldeNixUseCase) {
    return new ItemsSearchResultViewModel(getOutfitVeldeNixUseCase);
  }
}
