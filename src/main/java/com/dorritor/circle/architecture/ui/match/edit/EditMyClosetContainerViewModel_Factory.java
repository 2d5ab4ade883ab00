/*
 * Supplies EditMyClosetContainerViewModel objects to Dagger from a single ItemDataSyncDelegate
 * provider. Each get call asks the provider for a delegate and hands it to newInstance, which
 * calls the view model constructor.
 */
package com.dorritor.circle.architecture.ui.match.edit;

import com.dorritor.circle.architecture.data.share.ItemDataSyncDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditMyClosetContainerViewModel_Factory implements Factory<EditMyClosetContainerViewModel> {
  private final Provider<ItemDataSyncDelegate> itemDataSyncDelegateProvider;

  public EditMyClosetContainerViewModel_Factory(
      Provider<ItemDataSyncDelegate> itemDataSyncDelegateProvider) {
    this.itemDataSyncDelegateProvider = itemDataSyncDelegateProvider;
  }

  @Override
  public EditMyClosetContainerViewModel get() {
    // The provider is read on each call, so whether successive view models share one delegate
    // depends on that provider's scope.
    return newInstance(itemDataSyncDelegateProvider.get());
  }

  public static EditMyClosetContainerViewModel_Factory create(
      Provider<ItemDataSyncDelegate> itemDataSyncDelegateProvider) {
    return new EditMyClosetContainerViewModel_Factory(itemDataSyncDelegateProvider);
  }

  public static EditMyClosetContainerViewModel newInstance(
      ItemDataSyncDelegate itemDataSyncDelegate) {
    return new EditMyClosetContainerViewModel(itemDataSyncDelegate);
  }
}
