/*
 * Builds ExploreFilterViewModel instances for Dagger from five providers: two gender-preference
 * use cases, a filter outfit count use case, a SharedPreferenceStorage and a
 * RemoteConfigDataManager. create wraps the providers in a factory. get pulls one value from each
 * provider and hands them to newInstance, which calls the view model constructor directly. The
 * factory keeps no state besides the providers, so every get call yields a new view model.
 */
package com.dorritor.circle.architecture.ui.explore.filter;

import com.dorritor.circle.architecture.data.config.RemoteConfigDataManager;
import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage;
import com.dorritor.circle.architecture.domain.usecases.outfit.GetFilterOutfitsCountUseCase;
import com.dorritor.circle.architecture.domain.usecases.preference.GetOutfitFilterGendersPrefUseCase;
import com.dorritor.circle.architecture.domain.usecases.preference.SaveOutfitFilterGendersPrefUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExploreFilterViewModel_Factory implements Factory<ExploreFilterViewModel> {
  private final Provider<GetOutfitFilterGendersPrefUseCase>
      getOutfitFilterGendersPrefUseCaseProvider;

  private final Provider<SaveOutfitFilterGendersPrefUseCase>
      saveOutfitFilterGendersPrefUseCaseProvider;

  private final Provider<GetFilterOutfitsCountUseCase> getFilterOutfitsCountUseCaseProvider;

  /**
   * Declared as SharedPreferenceStorage rather than the PreferenceStorage that
   * ForYouViewModel_Factory asks for, because the fourth parameter of the view model constructor
   * takes this type.
   */
  private final Provider<SharedPreferenceStorage> preferenceStorageProvider;

  private final Provider<RemoteConfigDataManager> remoteConfigDataManagerProvider;

  public ExploreFilterViewModel_Factory(
      Provider<GetOutfitFilterGendersPrefUseCase> getOutfitFilterGendersPrefUseCaseProvider,
      Provider<SaveOutfitFilterGendersPrefUseCase> saveOutfitFilterGendersPrefUseCaseProvider,
      Provider<GetFilterOutfitsCountUseCase> getFilterOutfitsCountUseCaseProvider,
      Provider<SharedPreferenceStorage> preferenceStorageProvider,
      Provider<RemoteConfigDataManager> remoteConfigDataManagerProvider) {
    this.getOutfitFilterGendersPrefUseCaseProvider = getOutfitFilterGendersPrefUseCaseProvider;
    this.saveOutfitFilterGendersPrefUseCaseProvider = saveOutfitFilterGendersPrefUseCaseProvider;
    this.getFilterOutfitsCountUseCaseProvider = getFilterOutfitsCountUseCaseProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.remoteConfigDataManagerProvider = remoteConfigDataManagerProvider;
  }

  @Override
  public ExploreFilterViewModel get() {
    // Each provider is asked for a value on every call, left to right in argument order. Whether
    // that value is new or shared depends on how the provider was bound, but the view model itself
    // is always constructed fresh.
    return newInstance(getOutfitFilterGendersPrefUseCaseProvider.get(), saveOutfitFilterGendersPrefUseCaseProvider.get(), getFilterOutfitsCountUseCaseProvider.get(), preferenceStorageProvider.get(), remoteConfigDataManagerProvider.get());
  }

  public static ExploreFilterViewModel_Factory create(
      Provider<GetOutfitFilterGendersPrefUseCase> getOutfitFilterGendersPrefUseCaseProvider,
      Provider<SaveOutfitFilterGendersPrefUseCase> saveOutfitFilterGendersPrefUseCaseProvider,
      Provider<GetFilterOutfitsCountUseCase> getFilterOutfitsCountUseCaseProvider,
      Provider<SharedPreferenceStorage> preferenceStorageProvider,
      Provider<RemoteConfigDataManager> remoteConfigDataManagerProvider) {
    // Static entry point equivalent to the constructor. It only stores the providers and resolves
    // nothing until get is called.
    return new ExploreFilterViewModel_Factory(getOutfitFilterGendersPrefUseCaseProvider, saveOutfitFilterGendersPrefUseCaseProvider, getFilterOutfitsCountUseCaseProvider, preferenceStorageProvider, remoteConfigDataManagerProvider);
  }

  public static ExploreFilterViewModel newInstance(
      GetOutfitFilterGendersPrefUseCase getOutfitFilterGendersPrefUseCase,
      SaveOutfitFilterGendersPrefUseCase saveOutfitFilterGendersPrefUseCase,
      GetFilterOutfitsCountUseCase getFilterOutfitsCountUseCase,
      SharedPreferenceStorage preferenceStorage, RemoteConfigDataManager remoteConfigDataManager) {
    // Takes ready instances instead of providers, so the view model can be built without the
    // provider graph. The argument order must match the constructor's.
    return new ExploreFilterViewModel(getOutfitFilterGendersPrefUseCase, saveOutfitFilterGendersPrefUseCase, getFilterOutfitsCountUseCase, preferenceStorage, remoteConfigDataManager);
  }
}
