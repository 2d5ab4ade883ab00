/*
 * Builds ClosetSolmeRixViewModel objects from five raw Providers. create stores them without
 * reading any. Each get call reads every provider and casts the values to GetColorPaletteUseCase,
 * PostMyClosetUseCase, EditItemUseCase, ItemDataSyncDelegate and AnalyticsHelper. It then passes
 * them through newInstance to the view model constructor in that fixed order.
 */
package com.dorritor.circle.architecture.ui.tag.detail.manual.closet;

import com.dorritor.circle.architecture.data.share.ItemDataSyncDelegate;

import com.dorritor.circle.architecture.domain.usecases.user.profile.info.PostMyClosetUseCase;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;

import com.dorritor.circle.architecture.domain.usecases.item.EditItemUseCase;

import dagger.internal.Factory;

import app.outfit.GetColorPaletteUseCase;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClosetSolmeRixViewModel_Factory implements Factory {
  private final Provider solmeRixSelectedValueUseCaseProvider;

  private final Provider postMyClosetUseCaseProvider;

  private final Provider editItemUseCaseProvider;

  private final Provider itemDataSyncDelegateProvider;

  private final Provider analyticsHelperProvider;

  // All five parameters share the raw Provider type, so their positions decide the casts in get;
  // moving one here without matching create and get compiles but throws a ClassCastException when
  // get runs.
  private ClosetSolmeRixViewModel_Factory(
      Provider solmeRixSelectedValueUseCaseProvider,
      Provider postMyClosetUseCaseProvider,
      Provider editItemUseCaseProvider,
      Provider itemDataSyncDelegateProvider,
      Provider analyticsHelperProvider) {
    this.solmeRixSelectedValueUseCaseProvider = solmeRixSelectedValueUseCaseProvider;
    this.postMyClosetUseCaseProvider = postMyClosetUseCaseProvider;
    this.editItemUseCaseProvider = editItemUseCaseProvider;
    this.itemDataSyncDelegateProvider = itemDataSyncDelegateProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public ClosetSolmeRixViewModel get() {
    // The first provider is cast to GetColorPaletteUseCase and the fourth to ItemDataSyncDelegate,
    // whatever their field names suggest.
    return newInstance((GetColorPaletteUseCase) solmeRixSelectedValueUseCaseProvider.get(), (PostMyClosetUseCase) postMyClosetUseCaseProvider.get(), (EditItemUseCase) editItemUseCaseProvider.get(), (ItemDataSyncDelegate) itemDataSyncDelegateProvider.get(), (AnalyticsHelper) analyticsHelperProvider.get());
  }

  // Returns a new factory on every call and reads none of the providers until get is invoked.
  public static ClosetSolmeRixViewModel_Factory create(
      Provider solmeRixSelectedValueUseCaseProvider,
      Provider postMyClosetUseCaseProvider,
      Provider editItemUseCaseProvider,
      Provider itemDataSyncDelegateProvider,
      Provider analyticsHelperProvider) {
    return new ClosetSolmeRixViewModel_Factory(solmeRixSelectedValueUseCaseProvider, postMyClosetUseCaseProvider, editItemUseCaseProvider, itemDataSyncDelegateProvider, analyticsHelperProvider);
  }

  // Bypasses the providers for callers that already hold the five dependencies; its parameter
  // order mirrors the constructor.
  public static ClosetSolmeRixViewModel newInstance(
      GetColorPaletteUseCase solmeRixSelectedValueUseCase, PostMyClosetUseCase postMyClosetUseCase,
      EditItemUseCase editItemUseCase, ItemDataSyncDelegate itemDataSyncDelegate,
      AnalyticsHelper analyticsHelper) {
    return new ClosetSolmeRixViewModel(solmeRixSelectedValueUseCase, postMyClosetUseCase, editItemUseCase, itemDataSyncDelegate, analyticsHelper);
  }
}
