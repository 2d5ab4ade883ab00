/*
 * Supplies SearchSuggestionItemViewModel to Dagger from six use-case providers covering
 * suggestions, suggested users, keyword history and trending. The constructor and create() only
 * store the providers; get() resolves each one and hands the values to newInstance, the one place
 * that calls the view model constructor. Every member keeps the same parameter order. A new
 * dependency has to be added to the fields, both builders, get() and newInstance() in matching
 * positions, or the constructor call no longer lines up.
 */
package com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem;

import com.dorritor.circle.architecture.domain.usecases.search.initial.DeleteAllKeyWordHistoryUseCase;
import com.dorritor.circle.architecture.domain.usecases.search.initial.GetKeyWordHistoryUseCase;
import com.dorritor.circle.architecture.domain.usecases.search.initial.GetTrendingUseCase;
import com.dorritor.circle.architecture.domain.usecases.search.suggestion.GetSuggestionUseCase;
import com.dorritor.circle.architecture.domain.usecases.search.suggestion.GetSuggestionUsersUseCase;
import com.dorritor.circle.architecture.domain.usecases.search.suggestion.PutKeywordHistoryUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchSuggestionItemViewModel_Factory implements Factory<SearchSuggestionItemViewModel> {
  /**
   * Providers, not values, are stored so that each get() fetches its dependencies at call time
   * rather than when the factory is built.
   */
  private final Provider<GetSuggestionUseCase> getSuggestionsUseCaseProvider;

  private final Provider<GetSuggestionUsersUseCase> getSuggestionUsersUseCaseProvider;

  private final Provider<PutKeywordHistoryUseCase> putKeywordHistoryUseCaseProvider;

  private final Provider<GetKeyWordHistoryUseCase> getKeyWordHistoryUseCaseProvider;

  private final Provider<GetTrendingUseCase> getTrendingUseCaseProvider;

  private final Provider<DeleteAllKeyWordHistoryUseCase> deleteAllKeyWordHistoryUseCaseProvider;

  public SearchSuggestionItemViewModel_Factory(
      Provider<GetSuggestionUseCase> getSuggestionsUseCaseProvider,
      Provider<GetSuggestionUsersUseCase> getSuggestionUsersUseCaseProvider,
      Provider<PutKeywordHistoryUseCase> putKeywordHistoryUseCaseProvider,
      Provider<GetKeyWordHistoryUseCase> getKeyWordHistoryUseCaseProvider,
      Provider<GetTrendingUseCase> getTrendingUseCaseProvider,
      Provider<DeleteAllKeyWordHistoryUseCase> deleteAllKeyWordHistoryUseCaseProvider) {
    this.getSuggestionsUseCaseProvider = getSuggestionsUseCaseProvider;
    this.getSuggestionUsersUseCaseProvider = getSuggestionUsersUseCaseProvider;
    this.putKeywordHistoryUseCaseProvider = putKeywordHistoryUseCaseProvider;
    this.getKeyWordHistoryUseCaseProvider = getKeyWordHistoryUseCaseProvider;
    this.getTrendingUseCaseProvider = getTrendingUseCaseProvider;
    this.deleteAllKeyWordHistoryUseCaseProvider = deleteAllKeyWordHistoryUseCaseProvider;
  }

  @Override
  public SearchSuggestionItemViewModel get() {
    // Six lookups happen per call, left to right in constructor order, and each call returns a new
    // view model instance. Whether the use cases themselves are shared depends on each provider's
    // scope.
    return newInstance(getSuggestionsUseCaseProvider.get(), getSuggestionUsersUseCaseProvider.get(), putKeywordHistoryUseCaseProvider.get(), getKeyWordHistoryUseCaseProvider.get(), getTrendingUseCaseProvider.get(), deleteAllKeyWordHistoryUseCaseProvider.get());
  }

  public static SearchSuggestionItemViewModel_Factory create(
      Provider<GetSuggestionUseCase> getSuggestionsUseCaseProvider,
      Provider<GetSuggestionUsersUseCase> getSuggestionUsersUseCaseProvider,
      Provider<PutKeywordHistoryUseCase> putKeywordHistoryUseCaseProvider,
      Provider<GetKeyWordHistoryUseCase> getKeyWordHistoryUseCaseProvider,
      Provider<GetTrendingUseCase> getTrendingUseCaseProvider,
      Provider<DeleteAllKeyWordHistoryUseCase> deleteAllKeyWordHistoryUseCaseProvider) {
    // Same as the public constructor: the providers are stored but none is called yet.
    return new SearchSuggestionItemViewModel_Factory(getSuggestionsUseCaseProvider, getSuggestionUsersUseCaseProvider, putKeywordHistoryUseCaseProvider, getKeyWordHistoryUseCaseProvider, getTrendingUseCaseProvider, deleteAllKeyWordHistoryUseCaseProvider);
  }

  /**
   * Takes ready values and skips the providers. The six parameter types all differ, so a
   * misordered call is a compile error, not a silent swap of use cases.
   */
  public static SearchSuggestionItemViewModel newInstance(
      GetSuggestionUseCase getSuggestionsUseCase,
      GetSuggestionUsersUseCase getSuggestionUsersUseCase,
      PutKeywordHistoryUseCase putKeywordHistoryUseCase,
      GetKeyWordHistoryUseCase getKeyWordHistoryUseCase, GetTrendingUseCase getTrendingUseCase,
      DeleteAllKeyWordHistoryUseCase deleteAllKeyWordHistoryUseCase) {
    return new SearchSuggestionItemViewModel(getSuggestionsUseCase, getSuggestionUsersUseCase, putKeywordHistoryUseCase, getKeyWordHistoryUseCase, getTrendingUseCase, deleteAllKeyWordHistoryUseCase);
  }
}
