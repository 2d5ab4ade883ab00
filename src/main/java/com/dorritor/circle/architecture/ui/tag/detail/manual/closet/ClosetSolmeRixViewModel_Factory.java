package com.dorritor.circle.architecture.ui.tag.detail.manual.closet;

import app.viewmodel.PinController;

import app.follow.PostMyClosetUseCase;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;

import app.di.factory.EditItemUseCase;

import nc.c_2;

import app.outfit.GetColorPaletteUseCase;

import nc.f_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClosetSolmeRixViewModel_Factory implements c_2 {
  private final f_2 solmeRixSelectedValueUseCaseProvider;

  private final f_2 postMyClosetUseCaseProvider;

  private final f_2 editItemUseCaseProvider;

  private final f_2 itemDataSyncDelegateProvider;

  private final f_2 analyticsHelperProvider;

  // Order must stay aligned with create and get, since the raw types catch no swaps.
  private ClosetSolmeRixViewModel_Factory(
      f_2 solmeRixSelectedValueUseCaseProvider,
      f_2 postMyClosetUseCaseProvider,
      f_2 editItemUseCaseProvider,
      f_2 itemDataSyncDelegateProvider,
      f_2 analyticsHelperProvider) {
    this.solmeRixSelectedValueUseCaseProvider = solmeRixSelectedValueUseCaseProvider;
    this.postMyClosetUseCaseProvider = postMyClosetUseCaseProvider;
    this.editItemUseCaseProvider = editItemUseCaseProvider;
    this.itemDataSyncDelegateProvider = itemDataSyncDelegateProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public ClosetSolmeRixViewModel get() {
    // The first provider is cast to GetColorPaletteUseCase and the fourth to PinController,
    // whatever their field names suggest.
    return newInstance((GetColorPaletteUseCase) solmeRixSelectedValueUseCaseProvider.get(), (PostMyClosetUseCase) postMyClosetUseCaseProvider.get(), (EditItemUseCase) editItemUseCaseProvider.get(), (PinController) itemDataSyncDelegateProvider.get(), (AnalyticsHelper) analyticsHelperProvider.get());
  }

  public static ClosetSolmeRixViewModel_Factory create(
      f_2 solmeRixSelectedValueUseCaseProvider,
      f_2 postMyClosetUseCaseProvider,
      f_2 editItemUseCaseProvider,
      f_2 itemDataSyncDelegateProvider,
      f_2 analyticsHelperProvider) {
    return new ClosetSolmeRixViewModel_Factory(solmeRixSelectedValueUseCaseProvider, postMyClosetUseCaseProvider, editItemUseCaseProvider, itemDataSyncDelegateProvider, analyticsHelperProvider);
  }

  // The parameter names differ from their types; the order here defines which object fills each
  // constructor slot.
  public static ClosetSolmeRixViewModel newInstance(
      GetColorPaletteUseCase solmeRixSelectedValueUseCase, PostMyClosetUseCase postMyClosetUseCase,
      EditItemUseCase editItemUseCase, PinController itemDataSyncDelegate,
      AnalyticsHelper analyticsHelper) {
    return new ClosetSolmeRixViewModel(solmeRixSelectedValueUseCase, postMyClosetUseCase, editItemUseCase, itemDataSyncDelegate, analyticsHelper);
  }
}
