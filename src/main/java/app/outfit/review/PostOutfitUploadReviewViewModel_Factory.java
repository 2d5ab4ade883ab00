/*
 * Dagger factory that assembles the upload review view model from fourteen injected providers:
 * analytics, preferences, remote config, location settings and lookup, location suggestions, user
 * profile, drafts, preference values, posting, draft image deletion, toggle events and hashtag
 * search. The constructor is private, so create is the entry point. On each call, get() pulls one
 * value from every provider, casts it to the type newInstance expects and forwards them in order.
 * The providers are raw types, so a binding of the wrong type shows up only as a
 * ClassCastException when get() runs.
 */
package app.outfit.review;

import analytics2.AnalyticsHelper;

import app.outfit.DeleteDraftImagesUseCase;
import app.outfit.GetCurrentLocationUseCase;
import app.outfit.GetLocationSettingUseCase;
import app.outfit.PostOutfitUseCase;
import app.outfit.PreferenceValueUseCase;
import app.outfit.SaveDraftUseCase;
import app.outfit.SearchHashtagUseCase;
import app.outfit.SetPreferenceValueUseCase;
import app.outfit.SuggestLocationUseCase;
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage;
import app.usecase.GetCurrentUserProfileUseCase;
import app.viewmodel.ToggleEvents;

import com.dorritor.circle.architecture.data.config.RemoteConfigDataManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds BrilaVelViewModel from fourteen providers. Nothing is cached: each get() pulls every
 * dependency afresh and returns a new view model.
 */
public final class PostOutfitUploadReviewViewModel_Factory implements Factory {
  /**
   * Field order mirrors the constructor arguments and the newInstance parameters. If one is
   * reordered without the others, a dependency lands in the wrong slot.
   */
  private final Provider analyticsHelperProvider;
  /**
   * Supplies the PreferenceStorage argument, the second parameter of newInstance.
   */
  private final Provider renleriaPreferencesProvider;
  private final Provider remoteConfigDataManagerProvider;
  private final Provider getLocationSettingUseCaseProvider;
  private final Provider getCurrentLocationUseCaseProvider;
  private final Provider suggestLocationUseCaseProvider;
  private final Provider getCurrentUserProfileUseCaseProvider;
  private final Provider saveDraftUseCaseProvider;
  private final Provider preferenceValueUseCaseProvider;
  private final Provider setPreferenceValueUseCaseProvider;
  private final Provider postOutfitUseCaseProvider;
  private final Provider deleteDraftImagesUseCaseProvider;
  private final Provider toggleEventsProvider;
  private final Provider searchHashtagUseCaseProvider;

  /**
   * Mapping is by position: provider goes to analytics, provider2 to preferences, provider3 to
   * remote config, and so on through provider14 to hashtag search. Callers of create must pass
   * providers in exactly this sequence.
   */
  private PostOutfitUploadReviewViewModel_Factory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9, Provider provider10, Provider provider11, Provider provider12, Provider provider13, Provider provider14) {
    this.analyticsHelperProvider = provider;
    this.renleriaPreferencesProvider = provider2;
    this.remoteConfigDataManagerProvider = provider3;
    this.getLocationSettingUseCaseProvider = provider4;
    this.getCurrentLocationUseCaseProvider = provider5;
    this.suggestLocationUseCaseProvider = provider6;
    this.getCurrentUserProfileUseCaseProvider = provider7;
    this.saveDraftUseCaseProvider = provider8;
    this.preferenceValueUseCaseProvider = provider9;
    this.setPreferenceValueUseCaseProvider = provider10;
    this.postOutfitUseCaseProvider = provider11;
    this.deleteDraftImagesUseCaseProvider = provider12;
    this.toggleEventsProvider = provider13;
    this.searchHashtagUseCaseProvider = provider14;
  }

  public static PostOutfitUploadReviewViewModel_Factory create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9, Provider provider10, Provider provider11, Provider provider12, Provider provider13, Provider provider14) {
    return new PostOutfitUploadReviewViewModel_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14);
  }

  /**
   * Parameter order must match BrilaVelViewModel's constructor one for one.
   */
  public static BrilaVelViewModel newInstance(AnalyticsHelper analyticsHelper, PreferenceStorage renleriaPreferences, RemoteConfigDataManager remoteConfigDataManager, GetLocationSettingUseCase getLocationSettingUseCase, GetCurrentLocationUseCase getCurrentLocationUseCase, SuggestLocationUseCase suggestLocationUseCase, GetCurrentUserProfileUseCase getCurrentUserProfileUseCase, SaveDraftUseCase saveDraftUseCase, PreferenceValueUseCase preferenceValueUseCase, SetPreferenceValueUseCase setPreferenceValueUseCase, PostOutfitUseCase postOutfitUseCase, DeleteDraftImagesUseCase deleteDraftImagesUseCase, ToggleEvents toggleEvents, SearchHashtagUseCase searchHashtagUseCase) {
    // Can also be called directly when all fourteen dependencies are already at hand, which skips
    // the providers entirely.
    return new BrilaVelViewModel(analyticsHelper, renleriaPreferences, remoteConfigDataManager, getLocationSettingUseCase, getCurrentLocationUseCase, suggestLocationUseCase, getCurrentUserProfileUseCase, saveDraftUseCase, preferenceValueUseCase, setPreferenceValueUseCase, postOutfitUseCase, deleteDraftImagesUseCase, toggleEvents, searchHashtagUseCase);
  }

  @Override
  public BrilaVelViewModel get() {
    // Arguments are evaluated left to right, so the providers are queried in field order, once
    // each per get() call. Each cast throws ClassCastException if a provider yields an object of
    // another type.
    return newInstance((AnalyticsHelper) analyticsHelperProvider.get(), (PreferenceStorage) renleriaPreferencesProvider.get(), (RemoteConfigDataManager) remoteConfigDataManagerProvider.get(), (GetLocationSettingUseCase) getLocationSettingUseCaseProvider.get(), (GetCurrentLocationUseCase) getCurrentLocationUseCaseProvider.get(), (SuggestLocationUseCase) suggestLocationUseCaseProvider.get(), (GetCurrentUserProfileUseCase) getCurrentUserProfileUseCaseProvider.get(), (SaveDraftUseCase) saveDraftUseCaseProvider.get(), (PreferenceValueUseCase) preferenceValueUseCaseProvider.get(), (SetPreferenceValueUseCase) setPreferenceValueUseCaseProvider.get(), (PostOutfitUseCase) postOutfitUseCaseProvider.get(), (DeleteDraftImagesUseCase) deleteDraftImagesUseCaseProvider.get(), (ToggleEvents) toggleEventsProvider.get(), (SearchHashtagUseCase) searchHashtagUseCaseProvider.get());
  }
}
