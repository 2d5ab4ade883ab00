/*
 * Supplies ForYouViewModel instances to Dagger from seventeen providers covering explore content,
 * tips, user recommendations, preferences, analytics and five card or sync delegates. The
 * constructor and create only store the providers. get resolves all seventeen, left to right, on
 * every call and passes them to newInstance, which invokes the view model constructor. No other
 * state is kept, so each get returns a separate view model, while any sharing of dependencies is
 * decided by how each provider was bound.
 */
package com.dorritor.circle.architecture.ui.explore.foryou;

import app.explore.GetUtilityUseCase;
import com.dorritor.circle.architecture.analytics.AnalyticsHelper;
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage;
import com.dorritor.circle.architecture.data.share.DeleteOutfitDataSyncDelegate;
import com.dorritor.circle.architecture.data.share.ExploreSyncDelegate;
import com.dorritor.circle.architecture.domain.usecases.explore.GetExploreFilterOutfitListUbtConditionUseCase;
import com.dorritor.circle.architecture.domain.usecases.explore.GetExploreOutfitImagesUseCase;
import com.dorritor.circle.architecture.domain.usecases.explore.GetTrendyHashTagsUseCase;
import com.dorritor.circle.architecture.domain.usecases.preference.GetOutfitFilterGendersPrefUseCase;
import com.dorritor.circle.architecture.domain.usecases.preference.SaveOutfitFilterRecencyPrefUseCase;
import com.dorritor.circle.architecture.domain.usecases.recommend.GetRecommendUserUseCase;
import com.dorritor.circle.architecture.domain.usecases.tipslist.GetTipsListUseCase;
import com.dorritor.circle.architecture.domain.usecases.user.profile.info.UnDeleteOutfitUseCase;
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardViewModelDelegate;
import com.dorritor.circle.architecture.widget.tipscard.TipsCardViewModelDelegate;
import com.dorritor.circle.architecture.widget.usercard.UserCardViewModelDelegate;

import dagger.internal.Factory;
import notification.settings.KrNotificationSettingUpdateUseCase;

import javax.inject.Provider;

/**
 * Dagger's Factory extends Provider, so anything holding a Provider<ForYouViewModel> can hold this
 * object and call get on it.
 */
public final class ForYouViewModel_Factory implements Factory<ForYouViewModel> {
  /**
   * Holds a provider of KrNotificationSettingUpdateUseCase. newInstance passes its value as the
   * view model's first argument, under the parameter name putAdsConsentSettingUseCase.
   */
  private final Provider<KrNotificationSettingUpdateUseCase> putAdsConsentSettingUseCaseProvider;

  /**
   * Holds a provider of GetUtilityUseCase, passed second under the name
   * getAdsConsentSettingUseCase. Its type differs from the first field's, so the two cannot be
   * swapped silently.
   */
  private final Provider<GetUtilityUseCase> getAdsConsentSettingUseCaseProvider;

  private final Provider<GetTrendyHashTagsUseCase> getTrendyHashTagsUseCaseProvider;

  private final Provider<GetExploreOutfitImagesUseCase> getExploreOutfitImagesUseCaseProvider;

  private final Provider<UnDeleteOutfitUseCase> unDeleteOutfitUseCaseProvider;

  /**
   * This factory injects a saver only for the recency preference and, further down, a getter for
   * the genders preference. Unlike ExploreFilterViewModel_Factory, it receives no genders saver.
   */
  private final Provider<SaveOutfitFilterRecencyPrefUseCase>
      saveOutfitFilterRecencyPrefUseCaseProvider;

  /**
   * The longest generic type in the set. It sits seventh in every parameter list, and get resolves
   * it seventh.
   */
  private final Provider<GetExploreFilterOutfitListUbtConditionUseCase>
      getExploreFilterOutfitListUbtConditionUseCaseProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<GetRecommendUserUseCase> getRecommendUserUseCaseProvider;

  /**
   * Declared as PreferenceStorage, while ExploreFilterViewModel_Factory asks for
   * SharedPreferenceStorage. Each factory's type must match the tenth parameter of its own view
   * model constructor.
   */
  private final Provider<PreferenceStorage> preferenceStorageProvider;

  /**
   * Starts the run of five delegate providers: outfit card, delete outfit sync, user card, explore
   * sync and tips card. get fetches each one once per view model built.
   */
  private final Provider<OutfitCardViewModelDelegate> outfitCardViewModelDelegateProvider;

  private final Provider<DeleteOutfitDataSyncDelegate> deleteOutfitDataSyncDelegateProvider;

  private final Provider<UserCardViewModelDelegate> userCardViewModelDelegateProvider;

  private final Provider<ExploreSyncDelegate> exploreSyncDelegateProvider;

  private final Provider<TipsCardViewModelDelegate> tipsCardViewModelDelegateProvider;

  private final Provider<GetOutfitFilterGendersPrefUseCase> getOutfitFilterGendersPrefUseCaseProvider;

  private final Provider<GetTipsListUseCase> getTipsListUseCaseProvider;

  /**
   * Public so generated component code can call it directly, although create does the same. The
   * providers are stored without checks, so a null provider only shows up as an exception when get
   * calls it.
   */
  public ForYouViewModel_Factory(
      Provider<KrNotificationSettingUpdateUseCase> putAdsConsentSettingUseCaseProvider,
      Provider<GetUtilityUseCase> getAdsConsentSettingUseCaseProvider,
      Provider<GetTrendyHashTagsUseCase> getTrendyHashTagsUseCaseProvider,
      Provider<GetExploreOutfitImagesUseCase> getExploreOutfitImagesUseCaseProvider,
      Provider<UnDeleteOutfitUseCase> unDeleteOutfitUseCaseProvider,
      Provider<SaveOutfitFilterRecencyPrefUseCase> saveOutfitFilterRecencyPrefUseCaseProvider,
      Provider<GetExploreFilterOutfitListUbtConditionUseCase> getExploreFilterOutfitListUbtConditionUseCaseProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<GetRecommendUserUseCase> getRecommendUserUseCaseProvider,
      Provider<PreferenceStorage> preferenceStorageProvider,
      Provider<OutfitCardViewModelDelegate> outfitCardViewModelDelegateProvider,
      Provider<DeleteOutfitDataSyncDelegate> deleteOutfitDataSyncDelegateProvider,
      Provider<UserCardViewModelDelegate> userCardViewModelDelegateProvider,
      Provider<ExploreSyncDelegate> exploreSyncDelegateProvider,
      Provider<TipsCardViewModelDelegate> tipsCardViewModelDelegateProvider,
      Provider<GetOutfitFilterGendersPrefUseCase> getOutfitFilterGendersPrefUseCaseProvider,
      Provider<GetTipsListUseCase> getTipsListUseCaseProvider) {
    // The assignments follow the parameter order, which is also the order in which get later
    // resolves the providers.
    this.putAdsConsentSettingUseCaseProvider = putAdsConsentSettingUseCaseProvider;
    this.getAdsConsentSettingUseCaseProvider = getAdsConsentSettingUseCaseProvider;
    this.getTrendyHashTagsUseCaseProvider = getTrendyHashTagsUseCaseProvider;
    this.getExploreOutfitImagesUseCaseProvider = getExploreOutfitImagesUseCaseProvider;
    this.unDeleteOutfitUseCaseProvider = unDeleteOutfitUseCaseProvider;
    this.saveOutfitFilterRecencyPrefUseCaseProvider = saveOutfitFilterRecencyPrefUseCaseProvider;
    this.getExploreFilterOutfitListUbtConditionUseCaseProvider = getExploreFilterOutfitListUbtConditionUseCaseProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.getRecommendUserUseCaseProvider = getRecommendUserUseCaseProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.outfitCardViewModelDelegateProvider = outfitCardViewModelDelegateProvider;
    this.deleteOutfitDataSyncDelegateProvider = deleteOutfitDataSyncDelegateProvider;
    this.userCardViewModelDelegateProvider = userCardViewModelDelegateProvider;
    this.exploreSyncDelegateProvider = exploreSyncDelegateProvider;
    this.tipsCardViewModelDelegateProvider = tipsCardViewModelDelegateProvider;
    this.getOutfitFilterGendersPrefUseCaseProvider = getOutfitFilterGendersPrefUseCaseProvider;
    this.getTipsListUseCaseProvider = getTipsListUseCaseProvider;
  }

  @Override
  public ForYouViewModel get() {
    // Java evaluates these arguments left to right, so if one provider throws, the later providers
    // are never invoked and no view model is built. A successful call makes seventeen provider
    // requests, even when some providers hand back cached instances.
    return newInstance(putAdsConsentSettingUseCaseProvider.get(), getAdsConsentSettingUseCaseProvider.get(), getTrendyHashTagsUseCaseProvider.get(), getExploreOutfitImagesUseCaseProvider.get(), unDeleteOutfitUseCaseProvider.get(), saveOutfitFilterRecencyPrefUseCaseProvider.get(), getExploreFilterOutfitListUbtConditionUseCaseProvider.get(), analyticsHelperProvider.get(), getRecommendUserUseCaseProvider.get(), preferenceStorageProvider.get(), outfitCardViewModelDelegateProvider.get(), deleteOutfitDataSyncDelegateProvider.get(), userCardViewModelDelegateProvider.get(), exploreSyncDelegateProvider.get(), tipsCardViewModelDelegateProvider.get(), getOutfitFilterGendersPrefUseCaseProvider.get(), getTipsListUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same seventeen parameters in the same order.
   * It resolves nothing, so building the factory is cheap and dependencies are only fetched when
   * get runs.
   */
  public static ForYouViewModel_Factory create(
      Provider<KrNotificationSettingUpdateUseCase> putAdsConsentSettingUseCaseProvider,
      Provider<GetUtilityUseCase> getAdsConsentSettingUseCaseProvider,
      Provider<GetTrendyHashTagsUseCase> getTrendyHashTagsUseCaseProvider,
      Provider<GetExploreOutfitImagesUseCase> getExploreOutfitImagesUseCaseProvider,
      Provider<UnDeleteOutfitUseCase> unDeleteOutfitUseCaseProvider,
      Provider<SaveOutfitFilterRecencyPrefUseCase> saveOutfitFilterRecencyPrefUseCaseProvider,
      Provider<GetExploreFilterOutfitListUbtConditionUseCase> getExploreFilterOutfitListUbtConditionUseCaseProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<GetRecommendUserUseCase> getRecommendUserUseCaseProvider,
      Provider<PreferenceStorage> preferenceStorageProvider,
      Provider<OutfitCardViewModelDelegate> outfitCardViewModelDelegateProvider,
      Provider<DeleteOutfitDataSyncDelegate> deleteOutfitDataSyncDelegateProvider,
      Provider<UserCardViewModelDelegate> userCardViewModelDelegateProvider,
      Provider<ExploreSyncDelegate> exploreSyncDelegateProvider,
      Provider<TipsCardViewModelDelegate> tipsCardViewModelDelegateProvider,
      Provider<GetOutfitFilterGendersPrefUseCase> getOutfitFilterGendersPrefUseCaseProvider,
      Provider<GetTipsListUseCase> getTipsListUseCaseProvider) {
    return new ForYouViewModel_Factory(putAdsConsentSettingUseCaseProvider, getAdsConsentSettingUseCaseProvider, getTrendyHashTagsUseCaseProvider, getExploreOutfitImagesUseCaseProvider, unDeleteOutfitUseCaseProvider, saveOutfitFilterRecencyPrefUseCaseProvider, getExploreFilterOutfitListUbtConditionUseCaseProvider, analyticsHelperProvider, getRecommendUserUseCaseProvider, preferenceStorageProvider, outfitCardViewModelDelegateProvider, deleteOutfitDataSyncDelegateProvider, userCardViewModelDelegateProvider, exploreSyncDelegateProvider, tipsCardViewModelDelegateProvider, getOutfitFilterGendersPrefUseCaseProvider, getTipsListUseCaseProvider);
  }

  /**
   * Accepts already resolved instances, so it can be called without any provider. get routes
   * through it, which keeps construction of ForYouViewModel in one place.
   */
  public static ForYouViewModel newInstance(
      KrNotificationSettingUpdateUseCase putAdsConsentSettingUseCase,
      GetUtilityUseCase getAdsConsentSettingUseCase,
      GetTrendyHashTagsUseCase getTrendyHashTagsUseCase,
      GetExploreOutfitImagesUseCase getExploreOutfitImagesUseCase,
      UnDeleteOutfitUseCase unDeleteOutfitUseCase,
      SaveOutfitFilterRecencyPrefUseCase saveOutfitFilterRecencyPrefUseCase,
      GetExploreFilterOutfitListUbtConditionUseCase getExploreFilterOutfitListUbtConditionUseCase,
      AnalyticsHelper analyticsHelper, GetRecommendUserUseCase getRecommendUserUseCase,
      PreferenceStorage preferenceStorage,
      OutfitCardViewModelDelegate outfitCardViewModelDelegate,
      DeleteOutfitDataSyncDelegate deleteOutfitDataSyncDelegate,
      UserCardViewModelDelegate userCardViewModelDelegate,
      ExploreSyncDelegate exploreSyncDelegate,
      TipsCardViewModelDelegate tipsCardViewModelDelegate,
      GetOutfitFilterGendersPrefUseCase getOutfitFilterGendersPrefUseCase,
      GetTipsListUseCase getTipsListUseCase) {
    // The argument order must match the ForYouViewModel constructor exactly. Each of the seventeen
    // types is distinct, so a swapped pair fails to compile. Adding a dependency means updating
    // the fields, the constructor, create, get and newInstance together.
    return new ForYouViewModel(putAdsConsentSettingUseCase, getAdsConsentSettingUseCase, getTrendyHashTagsUseCase, getExploreOutfitImagesUseCase, unDeleteOutfitUseCase, saveOutfitFilterRecencyPrefUseCase, getExploreFilterOutfitListUbtConditionUseCase, analyticsHelper, getRecommendUserUseCase, preferenceStorage, outfitCardViewModelDelegate, deleteOutfitDataSyncDelegate, userCardViewModelDelegate, exploreSyncDelegate, tipsCardViewModelDelegate, getOutfitFilterGendersPrefUseCase, getTipsListUseCase);
  }
}
