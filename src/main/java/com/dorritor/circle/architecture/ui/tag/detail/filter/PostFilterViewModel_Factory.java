/*
 * Builds PostFilterViewModel objects from five raw Providers. create stores them without reading
 * any. get reads each provider once per call and casts the results, in field order, to
 * GetOutfitGenders, SaveOutfitGenders, OutfitPreferenceUseCase, PreferenceStorage and
 * RemoteConfigDataManager. It then passes them through newInstance to the constructor in that same
 * order.
 */
package com.dorritor.circle.architecture.ui.tag.detail.filter;

import com.dorritor.circle.architecture.data.config.RemoteConfigDataManager;

import com.dorritor.circle.architecture.data.prefs.PreferenceStorage;

import javax.inject.Provider;

import app.di.factory2.OutfitPreferenceUseCase;

import app.preference.usecase.GetOutfitGenders;
import app.preference.usecase.SaveOutfitGenders;

import dagger.internal.Factory;

public final class PostFilterViewModel_Factory implements Factory {
  private final Provider getOutfitFilterGendersPrefUseCaseProvider;

  private final Provider saveOutfitFilterGendersPrefUseCaseProvider;

  /**
   * Its value is cast to OutfitPreferenceUseCase in get.
   */
  private final Provider getFilterOutfitsCountUseCaseProvider;

  private final Provider preferenceStorageProvider;

  private final Provider remoteConfigDataManagerProvider;

  /**
   * All five parameters are raw Provider, so their positions alone decide the casts in get;
   * reordering here, in create or in get without changing the others compiles but fails at runtime
   * with a ClassCastException.
   */
  private PostFilterViewModel_Factory(
      Provider getOutfitFilterGendersPrefUseCaseProvider,
      Provider saveOutfitFilterGendersPrefUseCaseProvider,
      Provider getFilterOutfitsCountUseCaseProvider,
      Provider preferenceStorageProvider,
      Provider remoteConfigDataManagerProvider) {
    this.getOutfitFilterGendersPrefUseCaseProvider = getOutfitFilterGendersPrefUseCaseProvider;
    this.saveOutfitFilterGendersPrefUseCaseProvider = saveOutfitFilterGendersPrefUseCaseProvider;
    this.getFilterOutfitsCountUseCaseProvider = getFilterOutfitsCountUseCaseProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.remoteConfigDataManagerProvider = remoteConfigDataManagerProvider;
  }

  @Override
  public PostFilterViewModel get() {
    // A new PostFilterViewModel is made on each call; whether its dependencies are shared between
    // calls depends on what the providers return.
    return PostFilterViewModel_Factory.newInstance((GetOutfitGenders) getOutfitFilterGendersPrefUseCaseProvider.get(), (SaveOutfitGenders) saveOutfitFilterGendersPrefUseCaseProvider.get(), (OutfitPreferenceUseCase) getFilterOutfitsCountUseCaseProvider.get(), (PreferenceStorage) preferenceStorageProvider.get(), (RemoteConfigDataManager) remoteConfigDataManagerProvider.get());
  }

  public static PostFilterViewModel_Factory create(
      Provider getOutfitFilterGendersPrefUseCaseProvider,
      Provider saveOutfitFilterGendersPrefUseCaseProvider,
      Provider getFilterOutfitsCountUseCaseProvider,
      Provider preferenceStorageProvider,
      Provider remoteConfigDataManagerProvider) {
    return new PostFilterViewModel_Factory(getOutfitFilterGendersPrefUseCaseProvider, saveOutfitFilterGendersPrefUseCaseProvider, getFilterOutfitsCountUseCaseProvider, preferenceStorageProvider, remoteConfigDataManagerProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold the dependencies; its parameter
   * order must match the view model constructor.
   */
  public static PostFilterViewModel newInstance(GetOutfitGenders getOutfitFilterGendersPrefUseCase,
      SaveOutfitGenders saveOutfitFilterGendersPrefUseCase,
      OutfitPreferenceUseCase getFilterOutfitsCountUseCase, PreferenceStorage preferenceStorage,
      RemoteConfigDataManager remoteConfigDataManager) {
    return new PostFilterViewModel(getOutfitFilterGendersPrefUseCase, saveOutfitFilterGendersPrefUseCase, getFilterOutfitsCountUseCase, preferenceStorage, remoteConfigDataManager);
  }
}
