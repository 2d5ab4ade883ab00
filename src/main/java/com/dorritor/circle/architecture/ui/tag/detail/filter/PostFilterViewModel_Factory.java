package com.dorritor.circle.architecture.ui.tag.detail.filter;

import com.dorritor.circle.architecture.data.config.RemoteConfigDataManager;

import com.dorritor.circle.architecture.data.prefs.PreferenceStorage;

import nc.f_2;

import app.di.factory2.OutfitPreferenceUseCase;

import app.preference.usecase.GetOutfitGenders;
import app.preference.usecase.SaveOutfitGenders;

import nc.c_2;

/**
 * Holds five providers and resolves all of them each time get() builds a view model.
 */
public final class PostFilterViewModel_Factory implements c_2 {
  private final f_2 getOutfitFilterGendersPrefUseCaseProvider;

  private final f_2 saveOutfitFilterGendersPrefUseCaseProvider;

  private final f_2 getFilterOutfitsCountUseCaseProvider;

  private final f_2 preferenceStorageProvider;

  private final f_2 remoteConfigDataManagerProvider;

  /**
   * Argument order here must match create and newInstance, since every parameter has the same raw
   * type and a swap would compile but fail at the casts.
   */
  private PostFilterViewModel_Factory(
      f_2 getOutfitFilterGendersPrefUseCaseProvider,
      f_2 saveOutfitFilterGendersPrefUseCaseProvider,
      f_2 getFilterOutfitsCountUseCaseProvider,
      f_2 preferenceStorageProvider,
      f_2 remoteConfigDataManagerProvider) {
    this.getOutfitFilterGendersPrefUseCaseProvider = getOutfitFilterGendersPrefUseCaseProvider;
    this.saveOutfitFilterGendersPrefUseCaseProvider = saveOutfitFilterGendersPrefUseCaseProvider;
    this.getFilterOutfitsCountUseCaseProvider = getFilterOutfitsCountUseCaseProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.remoteConfigDataManagerProvider = remoteConfigDataManagerProvider;
  }

  @Override
  public PostFilterViewModel get() {
    // A provider that returns the wrong type fails here with a ClassCastException, not at
    // construction.
    return PostFilterViewModel_Factory.newInstance((GetOutfitGenders) getOutfitFilterGendersPrefUseCaseProvider.get(), (SaveOutfitGenders) saveOutfitFilterGendersPrefUseCaseProvider.get(), (OutfitPreferenceUseCase) getFilterOutfitsCountUseCaseProvider.get(), (PreferenceStorage) preferenceStorageProvider.get(), (RemoteConfigDataManager) remoteConfigDataManagerProvider.get());
  }

  /**
   * Only entry point for building the factory, since the constructor is private.
   */
  public static PostFilterViewModel_Factory create(
      f_2 getOutfitFilterGendersPrefUseCaseProvider,
      f_2 saveOutfitFilterGendersPrefUseCaseProvider,
      f_2 getFilterOutfitsCountUseCaseProvider,
      f_2 preferenceStorageProvider,
      f_2 remoteConfigDataManagerProvider) {
    return new PostFilterViewModel_Factory(getOutfitFilterGendersPrefUseCaseProvider, saveOutfitFilterGendersPrefUseCaseProvider, getFilterOutfitsCountUseCaseProvider, preferenceStorageProvider, remoteConfigDataManagerProvider);
  }

  /**
   * The five dependencies go to the constructor unchanged and in declared order.
   */
  public static PostFilterViewModel newInstance(GetOutfitGenders getOutfitFilterGendersPrefUseCase,
      SaveOutfitGenders saveOutfitFilterGendersPrefUseCase,
      OutfitPreferenceUseCase getFilterOutfitsCountUseCase, PreferenceStorage preferenceStorage,
      RemoteConfigDataManager remoteConfigDataManager) {
    return new PostFilterViewModel(getOutfitFilterGendersPrefUseCase, saveOutfitFilterGendersPrefUseCase, getFilterOutfitsCountUseCase, preferenceStorage, remoteConfigDataManager);
  }
}
