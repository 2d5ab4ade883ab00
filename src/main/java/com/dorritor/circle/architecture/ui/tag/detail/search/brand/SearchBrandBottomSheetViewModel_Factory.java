/*
 * Creates SearchBrandBottomSheetViewModel instances, each from a single GetSuggestBrandUseCase.
 * create wraps the provider. Every get call reads it once and passes the value to newInstance,
 * which runs the constructor.
 */
package com.dorritor.circle.architecture.ui.tag.detail.search.brand;

import com.dorritor.circle.architecture.domain.usecases.search.suggestion.GetSuggestBrandUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SearchBrandBottomSheetViewModel_Factory
    implements Factory<SearchBrandBottomSheetViewModel> {
private final Provider<GetSuggestBrandUseCase> getSuggestBrandUseCaseProvider;

private SearchBrandBottomSheetViewModel_Factory(
    Provider<GetSuggestBrandUseCase> getSuggestBrandUseCaseProvider) {
  this.getSuggestBrandUseCaseProvider = getSuggestBrandUseCaseProvider;
}

/**
 * Returns a new view model on each call. Whether the use case is shared between calls depends on
 * the provider's binding.
 */
@Override
public SearchBrandBottomSheetViewModel get() {
  return newInstance(getSuggestBrandUseCaseProvider.get());
}

public static SearchBrandBottomSheetViewModel_Factory create(
    Provider<GetSuggestBrandUseCase> getSuggestBrandUseCaseProvider) {
  return new SearchBrandBottomSheetViewModel_Factory(getSuggestBrandUseCaseProvider);
}

/**
 * Builds the view model directly when the use case is already at hand.
 */
public static SearchBrandBottomSheetViewModel newInstance(
    GetSuggestBrandUseCase getSuggestBrandUseCase) {
  return new SearchBrandBottomSheetViewModel(getSuggestBrandUseCase);
}
}
