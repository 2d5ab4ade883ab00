package com.dorritor.circle.architecture.ui.tag.detail.search.brand;

import app.search.SuggestBrandsUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a SearchBrandBottomSheetViewModel from its single use-case provider. A new view model is
 * made on every get().
 */
public final class SearchBrandBottomSheetViewModel_Factory
    implements Factory<SearchBrandBottomSheetViewModel> {
private final Provider<SuggestBrandsUseCase> getSuggestBrandUseCaseProvider;

private SearchBrandBottomSheetViewModel_Factory(
    Provider<SuggestBrandsUseCase> getSuggestBrandUseCaseProvider) {
  this.getSuggestBrandUseCaseProvider = getSuggestBrandUseCaseProvider;
}

@Override
public SearchBrandBottomSheetViewModel get() {
  return newInstance(getSuggestBrandUseCaseProvider.get());
}

public static SearchBrandBottomSheetViewModel_Factory create(
    Provider<SuggestBrandsUseCase> getSuggestBrandUseCaseProvider) {
  return new SearchBrandBottomSheetViewModel_Factory(getSuggestBrandUseCaseProvider);
}

/**
 * Static entry point that constructs the view model without going through a provider.
 */
public static SearchBrandBottomSheetViewModel newInstance(
    SuggestBrandsUseCase getSuggestBrandUseCase) {
  return new SearchBrandBottomSheetViewModel(getSuggestBrandUseCase);
}
}
