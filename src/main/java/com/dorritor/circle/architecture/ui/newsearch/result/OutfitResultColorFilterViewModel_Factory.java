/*
 * Builds OutfitResultColorFilterViewModel objects for Dagger. Each get() resolves an outfit search
 * count provider and a color palette provider, then passes both to the constructor via
 * newInstance. create wraps the two providers in a new factory. newInstance builds the view model
 * from use cases that are already resolved.
 */
package com.dorritor.circle.architecture.ui.newsearch.result;

import com.dorritor.circle.architecture.domain.usecases.outfit.GetColorPaletteUseCase;
import com.dorritor.circle.architecture.domain.usecases.search.GetOutfitsSearchCountUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OutfitResultColorFilterViewModel_Factory implements Factory<OutfitResultColorFilterViewModel> {
  private final Provider<GetOutfitsSearchCountUseCase> getOutfitsSearchCountUseCaseProvider;

  /**
   * Held as a provider, so the palette use case is resolved only when get() runs, once for each
   * view model built.
   */
  private final Provider<GetColorPaletteUseCase> getColorPaletteUseCaseProvider;

  public OutfitResultColorFilterViewModel_Factory(
      Provider<GetOutfitsSearchCountUseCase> getOutfitsSearchCountUseCaseProvider,
      Provider<GetColorPaletteUseCase> getColorPaletteUseCaseProvider) {
    this.getOutfitsSearchCountUseCaseProvider = getOutfitsSearchCountUseCaseProvider;
    this.getColorPaletteUseCaseProvider = getColorPaletteUseCaseProvider;
  }

  @Override
  public OutfitResultColorFilterViewModel get() {
    // Evaluates the count provider before the palette provider. Each call returns a distinct view
    // model.
    return newInstance(getOutfitsSearchCountUseCaseProvider.get(), getColorPaletteUseCaseProvider.get());
  }

  public static OutfitResultColorFilterViewModel_Factory create(
      Provider<GetOutfitsSearchCountUseCase> getOutfitsSearchCountUseCaseProvider,
      Provider<GetColorPaletteUseCase> getColorPaletteUseCaseProvider) {
    return new OutfitResultColorFilterViewModel_Factory(getOutfitsSearchCountUseCaseProvider, getColorPaletteUseCaseProvider);
  }

  public static OutfitResultColorFilterViewModel newInstance(
      GetOutfitsSearchCountUseCase getOutfitsSearchCountUseCase,
      GetColorPaletteUseCase getColorPaletteUseCase) {
    return new OutfitResultColorFilterViewModel(getOutfitsSearchCountUseCase, getColorPaletteUseCase);
  }
}
