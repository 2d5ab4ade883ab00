/*
 * Supplies ItemSearchResultViewModel to Dagger. The factory holds one provider per constructor
 * dependency, and get() resolves both and hands them to newInstance, the one place that calls the
 * constructor. create() builds the factory from its providers, while newInstance() serves callers
 * that already hold the two dependencies.
 */
package com.dorritor.circle.architecture.ui.search.result;

import app.item.search.ItemSearchUseCase;
import com.dorritor.circle.architecture.widget.itemcard.ItemCardDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ItemSearchResultViewModel_Factory implements Factory<ItemSearchResultViewModel> {
  private final Provider<ItemSearchUseCase> itemSearchUseCaseProvider;

  private final Provider<ItemCardDelegate> itemCardDelegateProvider;

  public ItemSearchResultViewModel_Factory(
      Provider<ItemSearchUseCase> itemSearchUseCaseProvider,
      Provider<ItemCardDelegate> itemCardDelegateProvider) {
    this.itemSearchUseCaseProvider = itemSearchUseCaseProvider;
    this.itemCardDelegateProvider = itemCardDelegateProvider;
  }

  @Override
  public ItemSearchResultViewModel get() {
    // Both providers are asked again on every call, so each get() yields a new view model
    // instance.
    return newInstance(itemSearchUseCaseProvider.get(), itemCardDelegateProvider.get());
  }

  public static ItemSearchResultViewModel_Factory create(
      Provider<ItemSearchUseCase> itemSearchUseCaseProvider,
      Provider<ItemCardDelegate> itemCardDelegateProvider) {
    return new ItemSearchResultViewModel_Factory(itemSearchUseCaseProvider, itemCardDelegateProvider);
  }

  public static ItemSearchResultViewModel newInstance(ItemSearchUseCase itemSearchUseCase,
      ItemCardDelegate itemCardDelegate) {
    return new ItemSearchResultViewModel(itemSearchUseCase, itemCardDelegate);
  }
}
