/*
 * Dagger factory for PostTipsFilterViewModel with five dependencies: GetOutfitGenders,
 * SaveOutfitGenders, OutfitPreferenceUseCase, PreferenceStorage and RemoteConfigDataManager.
 * create is the only way to obtain the factory, and it simply keeps the five providers. On each
 * get, the factory reads every provider once and forwards the values through newInstance to the
 * view model constructor, so each call builds a new view model.
 */
package app.injection.tips;

import app.di.factory2.OutfitPreferenceUseCase;

import com.dorritor.circle.architecture.data.prefs.PreferenceStorage;

import app.preference.usecase.GetOutfitGenders;
import app.preference.usecase.SaveOutfitGenders;

import com.dorritor.circle.architecture.data.config.RemoteConfigDataManager;
import com.dorritor.circle.architecture.ui.tips.detail.filter.PostTipsFilterViewModel;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PostTipsFilterViewModelFactory implements Factory<PostTipsFilterViewModel> {
  /**
   * The five providers map by position to the constructor parameters getGenderUseCase,
   * saveGenderUseCase, getFilterUseCase, preferenceDataManager and remoteConfigDataManager.
   */
  private final Provider<GetOutfitGenders> stateProvider;

  private final Provider<SaveOutfitGenders> useCaseProvider;

  private final Provider<OutfitPreferenceUseCase> filterProvider;

  private final Provider<PreferenceStorage> hostProvider;

  private final Provider<RemoteConfigDataManager> managerProvider;

  private PostTipsFilterViewModelFactory(Provider<GetOutfitGenders> stateProvider,
      Provider<SaveOutfitGenders> useCaseProvider, Provider<OutfitPreferenceUseCase> filterProvider,
      Provider<PreferenceStorage> hostProvider, Provider<RemoteConfigDataManager> managerProvider) {
    this.stateProvider = stateProvider;
    this.useCaseProvider = useCaseProvider;
    this.filterProvider = filterProvider;
    this.hostProvider = hostProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public PostTipsFilterViewModel get() {
    // All five argument types differ, so passing them out of order fails to compile rather than
    // sending a dependency to the wrong parameter.
    return newInstance(stateProvider.get(), useCaseProvider.get(), filterProvider.get(), hostProvider.get(), managerProvider.get());
  }

  public static PostTipsFilterViewModelFactory create(Provider<GetOutfitGenders> stateProvider,
      Provider<SaveOutfitGenders> useCaseProvider, Provider<OutfitPreferenceUseCase> filterProvider,
      Provider<PreferenceStorage> hostProvider,
      Provider<RemoteConfigDataManager> managerProvider) {
    return new PostTipsFilterViewModelFactory(stateProvider, useCaseProvider, filterProvider, hostProvider, managerProvider);
  }

  /**
   * Builds the view model from already-resolved dependencies, for callers that hold no providers.
   */
  public static PostTipsFilterViewModel newInstance(GetOutfitGenders getGenderUseCase,
      SaveOutfitGenders saveGenderUseCase, OutfitPreferenceUseCase getFilterUseCase,
      PreferenceStorage preferenceDataManager,
      RemoteConfigDataManager remoteConfigDataManager) {
    return new PostTipsFilterViewModel(getGenderUseCase, saveGenderUseCase, getFilterUseCase, preferenceDataManager, remoteConfigDataManager);
  }
}
