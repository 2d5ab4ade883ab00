/*
 * Builds EditItemViewModel objects for Dagger. The constructor, or create, stores two providers.
 * Each get call asks them for an EditItemUseCase and an ItemDataSyncDelegate and passes both to
 * newInstance, which calls the view model constructor. The factory keeps no state besides these
 * providers.
 */
package com.dorritor.circle.architecture.ui.match.edit;

import com.dorritor.circle.architecture.data.share.ItemDataSyncDelegate;
import com.dorritor.circle.architecture.domain.usecases.item.EditItemUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditItemViewModel_Factory implements Factory<EditItemViewModel> {
  private final Provider<EditItemUseCase> editItemUseCaseProvider;

  private final Provider<ItemDataSyncDelegate> itemDataSyncDelegateProvider;

  public EditItemViewModel_Factory(Provider<EditItemUseCase> editItemUseCaseProvider,
      Provider<ItemDataSyncDelegate> itemDataSyncDelegateProvider) {
    this.editItemUseCaseProvider = editItemUseCaseProvider;
    this.itemDataSyncDelegateProvider = itemDataSyncDelegateProvider;
  }

  @Override
  public EditItemViewModel get() {
    // The providers are read on every call, not once in the constructor. Whether two view models
    // share a dependency therefore depends on each provider's scope, not on this factory.
    return newInstance(editItemUseCaseProvider.get(), itemDataSyncDelegateProvider.get());
  }

  public static EditItemViewModel_Factory create(
      Provider<EditItemUseCase> editItemUseCaseProvider,
      Provider<ItemDataSyncDelegate> itemDataSyncDelegateProvider) {
    return new EditItemViewModel_Factory(editItemUseCaseProvider, itemDataSyncDelegateProvider);
  }

  /**
   * Builds the view model straight from dependencies the caller already has, with no providers
   * involved.
   */
  public static EditItemViewModel newInstance(EditItemUseCase editItemUseCase,
      ItemDataSyncDelegate itemDataSyncDelegate) {
    return new EditItemViewModel(editItemUseCase, itemDataSyncDelegate);
  }
}
