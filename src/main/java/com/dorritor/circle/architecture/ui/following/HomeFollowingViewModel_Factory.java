/*
 * Creates HomeFollowingViewModel objects from sixteen injected dependencies: the constructor or
 * create stores one Provider per dependency, get() resolves every provider and hands the values to
 * newInstance, and newInstance calls the view model constructor. No state is kept besides the
 * final provider fields, so one factory can serve any number of get() calls, and whether those
 * calls share dependency objects is up to the providers. Each of the sixteen positions has its own
 * type, so reordering one parameter list without the others fails to compile instead of wiring a
 * dependency into the wrong slot.
 */
package com.dorritor.circle.architecture.ui.following;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;
import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage;
import com.dorritor.circle.architecture.data.share.DeleteOutfitDataSyncDelegate;
import com.dorritor.circle.architecture.data.share.ExploreSyncDelegate;
import com.dorritor.circle.architecture.data.share.OutfitDataSyncViewModelDelegate;
import com.dorritor.circle.architecture.data.share.UserDataSyncDelegate;
import com.dorritor.circle.architecture.domain.usecases.feed.DeleteFeedRemoveStarUseCase;
import com.dorritor.circle.architecture.domain.usecases.feed.GetFeedItemTagUseCase;
import com.dorritor.circle.architecture.domain.usecases.feed.GetFeedLanguageOfAppUseCase;
import com.dorritor.circle.architecture.domain.usecases.feed.GetFeedListUseCase;
import com.dorritor.circle.architecture.domain.usecases.feed.GetFeedUserIdUseCase;
import com.dorritor.circle.architecture.domain.usecases.feed.GetFollowingFilterOutfitListUbtConditionUserCase;
import com.dorritor.circle.architecture.domain.usecases.feed.PutFeedUnDeleteOutfitUseCase;
import com.dorritor.circle.architecture.domain.usecases.outfit.PostOutfitStarUseCase;
import com.dorritor.circle.architecture.domain.usecases.recommend.GetRecommendUserUseCase;
import com.dorritor.circle.architecture.widget.usercard.UserCardViewModelDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeFollowingViewModel_Factory implements Factory<HomeFollowingViewModel> {

	/**
	 * The feed use-case providers come first; their order here and in every parameter list follows
	 * the view model constructor. None of them is invoked until get() runs, so building the
	 * factory creates no use case.
	 */
	private final Provider<GetFeedListUseCase> getFeedListUseCaseProvider;

	private final Provider<GetFeedItemTagUseCase> getFeedItemTagUseCaseProvider;

	private final Provider<PostOutfitStarUseCase> postOutfitStarUseCaseProvider;

	private final Provider<DeleteFeedRemoveStarUseCase> deleteFeedRemoveStarUseCaseProvider;

	private final Provider<PutFeedUnDeleteOutfitUseCase> putFeedUnDeleteOutfitUseCaseProvider;

	/**
	 * The analytics helper sits between the feed use cases and the following-filter use case;
	 * get() resolves it sixth, before that use case and the user-id lookup.
	 */
	private final Provider<AnalyticsHelper> analyticsHelperProvider;
	private final Provider<GetFollowingFilterOutfitListUbtConditionUserCase>
			getFollowingFilterOutfitListUbtConditionUserCaseProvider;

	private final Provider<GetFeedUserIdUseCase> getFeedUserIdUseCaseProvider;

	private final Provider<GetFeedLanguageOfAppUseCase> getFeedLanguageOfAppUseCaseProvider;

	/**
	 * Preference storage is requested as SharedPreferenceStorage itself, so the graph must offer a
	 * binding under that exact type; a binding under another type would not satisfy this provider.
	 */
	private final Provider<SharedPreferenceStorage> preferenceStorageProvider;
	/**
	 * The four sync delegates (outfit deletion, outfit data, user data, explore) are each resolved
	 * once per get() call, so every view model receives whatever instance its provider returns at
	 * that moment.
	 */
	private final Provider<DeleteOutfitDataSyncDelegate> deleteOutfitDataSyncDelegateProvider;

	private final Provider<OutfitDataSyncViewModelDelegate> outfitDataSyncViewModelDelegateProvider;
	private final Provider<UserDataSyncDelegate> userDataSyncDelegateProvider;

	private final Provider<ExploreSyncDelegate> exploreSyncDelegateProvider;
	/**
	 * The recommend-user use case and the user card delegate are resolved last, after all feed and
	 * sync dependencies, matching the final two constructor parameters.
	 */
	private final Provider<GetRecommendUserUseCase> getRecommendUserUseCaseProvider;
	private final Provider<UserCardViewModelDelegate> userCardViewModelDelegateProvider;

	/**
	 * Only stores the sixteen providers; it neither calls them nor checks them for null, so a null
	 * provider passes here and fails later with a NullPointerException when get() dereferences it.
	 */
	public HomeFollowingViewModel_Factory(Provider<GetFeedListUseCase> getFeedListUseCaseProvider,
			Provider<GetFeedItemTagUseCase> getFeedItemTagUseCaseProvider,
			Provider<PostOutfitStarUseCase> postOutfitStarUseCaseProvider,
			Provider<DeleteFeedRemoveStarUseCase> deleteFeedRemoveStarUseCaseProvider,
			Provider<PutFeedUnDeleteOutfitUseCase> putFeedUnDeleteOutfitUseCaseProvider,
			Provider<AnalyticsHelper> analyticsHelperProvider,
			Provider<GetFollowingFilterOutfitListUbtConditionUserCase>
					getFollowingFilterOutfitListUbtConditionUserCaseProvider,
			Provider<GetFeedUserIdUseCase> getFeedUserIdUseCaseProvider,
			Provider<GetFeedLanguageOfAppUseCase> getFeedLanguageOfAppUseCaseProvider,
			Provider<SharedPreferenceStorage> preferenceStorageProvider,
			Provider<DeleteOutfitDataSyncDelegate> deleteOutfitDataSyncDelegateProvider,
			Provider<OutfitDataSyncViewModelDelegate> outfitDataSyncViewModelDelegateProvider,
			Provider<UserDataSyncDelegate> userDataSyncDelegateProvider,
			Provider<ExploreSyncDelegate> exploreSyncDelegateProvider,
			Provider<GetRecommendUserUseCase> getRecommendUserUseCaseProvider,
			Provider<UserCardViewModelDelegate> userCardViewModelDelegateProvider) {
		this.getFeedListUseCaseProvider = getFeedListUseCaseProvider;
		this.getFeedItemTagUseCaseProvider = getFeedItemTagUseCaseProvider;
		this.postOutfitStarUseCaseProvider = postOutfitStarUseCaseProvider;
		this.deleteFeedRemoveStarUseCaseProvider = deleteFeedRemoveStarUseCaseProvider;
		this.putFeedUnDeleteOutfitUseCaseProvider = putFeedUnDeleteOutfitUseCaseProvider;
		this.analyticsHelperProvider = analyticsHelperProvider;
		this.getFollowingFilterOutfitListUbtConditionUserCaseProvider =
				getFollowingFilterOutfitListUbtConditionUserCaseProvider;
		this.getFeedUserIdUseCaseProvider = getFeedUserIdUseCaseProvider;
		this.getFeedLanguageOfAppUseCaseProvider = getFeedLanguageOfAppUseCaseProvider;
		this.preferenceStorageProvider = preferenceStorageProvider;
		this.deleteOutfitDataSyncDelegateProvider = deleteOutfitDataSyncDelegateProvider;
		this.outfitDataSyncViewModelDelegateProvider = outfitDataSyncViewModelDelegateProvider;
		this.userDataSyncDelegateProvider = userDataSyncDelegateProvider;
		this.exploreSyncDelegateProvider = exploreSyncDelegateProvider;
		this.getRecommendUserUseCaseProvider = getRecommendUserUseCaseProvider;
		this.userCardViewModelDelegateProvider = userCardViewModelDelegateProvider;
	}

	/**
	 * Arguments are evaluated left to right, so providers are asked in field order, starting with
	 * getFeedListUseCaseProvider; if one throws, the providers after it are never called and no
	 * view model is created. Each call returns a new HomeFollowingViewModel, since newInstance
	 * always runs the constructor; any reuse of dependencies comes from the providers.
	 */
	@Override
	public HomeFollowingViewModel get() {
		return newInstance(getFeedListUseCaseProvider.get(), getFeedItemTagUseCaseProvider.get(),
				postOutfitStarUseCaseProvider.get(), deleteFeedRemoveStarUseCaseProvider.get(),
				putFeedUnDeleteOutfitUseCaseProvider.get(), analyticsHelperProvider.get(),
				getFollowingFilterOutfitListUbtConditionUserCaseProvider.get(),
				getFeedUserIdUseCaseProvider.get(), getFeedLanguageOfAppUseCaseProvider.get(),
				preferenceStorageProvider.get(), deleteOutfitDataSyncDelegateProvider.get(),
				outfitDataSyncViewModelDelegateProvider.get(),
				userDataSyncDelegateProvider.get(), exploreSyncDelegateProvider.get(),
				getRecommendUserUseCaseProvider.get(),
				userCardViewModelDelegateProvider.get());
	}

	/**
	 * Static counterpart of the constructor with the same sixteen parameters in the same order; it
	 * adds no checks or caching, so both routes yield equivalent factories.
	 */
	public static HomeFollowingViewModel_Factory create(
			Provider<GetFeedListUseCase> getFeedListUseCaseProvider,
			Provider<GetFeedItemTagUseCase> getFeedItemTagUseCaseProvider,
			Provider<PostOutfitStarUseCase> postOutfitStarUseCaseProvider,
			Provider<DeleteFeedRemoveStarUseCase> deleteFeedRemoveStarUseCaseProvider,
			Provider<PutFeedUnDeleteOutfitUseCase> putFeedUnDeleteOutfitUseCaseProvider,
			Provider<AnalyticsHelper> analyticsHelperProvider,
			Provider<GetFollowingFilterOutfitListUbtConditionUserCase>
					getFollowingFilterOutfitListUbtConditionUserCaseProvider,
			Provider<GetFeedUserIdUseCase> getFeedUserIdUseCaseProvider,
			Provider<GetFeedLanguageOfAppUseCase> getFeedLanguageOfAppUseCaseProvider,
			Provider<SharedPreferenceStorage> preferenceStorageProvider,
			Provider<DeleteOutfitDataSyncDelegate> deleteOutfitDataSyncDelegateProvider,
			Provider<OutfitDataSyncViewModelDelegate> outfitDataSyncViewModelDelegateProvider,
			Provider<UserDataSyncDelegate> userDataSyncDelegateProvider,
			Provider<ExploreSyncDelegate> exploreSyncDelegateProvider,
			Provider<GetRecommendUserUseCase> getRecommendUserUseCaseProvider,
			Provider<UserCardViewModelDelegate> userCardViewModelDelegateProvider) {
		return new HomeFollowingViewModel_Factory(getFeedListUseCaseProvider,
				getFeedItemTagUseCaseProvider, postOutfitStarUseCaseProvider,
				deleteFeedRemoveStarUseCaseProvider, putFeedUnDeleteOutfitUseCaseProvider,
				analyticsHelperProvider, getFollowingFilterOutfitListUbtConditionUserCaseProvider,
				getFeedUserIdUseCaseProvider, getFeedLanguageOfAppUseCaseProvider,
				preferenceStorageProvider, deleteOutfitDataSyncDelegateProvider,
				outfitDataSyncViewModelDelegateProvider, userDataSyncDelegateProvider,
				exploreSyncDelegateProvider, getRecommendUserUseCaseProvider,
				userCardViewModelDelegateProvider);
	}

	/**
	 * Builds a view model from already resolved objects, skipping the providers entirely;
	 * arguments go to the constructor unchanged and unchecked, so a change to the view model's
	 * constructor signature must be mirrored here, in get(), and in the constructor and create
	 * lists.
	 */
	public static HomeFollowingViewModel newInstance(GetFeedListUseCase getFeedListUseCase,
			GetFeedItemTagUseCase getFeedItemTagUseCase, PostOutfitStarUseCase postOutfitStarUseCase,
			DeleteFeedRemoveStarUseCase deleteFeedRemoveStarUseCase,
			PutFeedUnDeleteOutfitUseCase putFeedUnDeleteOutfitUseCase,
			AnalyticsHelper analyticsHelper,
			GetFollowingFilterOutfitListUbtConditionUserCase
					getFollowingFilterOutfitListUbtConditionUserCase,
			GetFeedUserIdUseCase getFeedUserIdUseCase,
			GetFeedLanguageOfAppUseCase getFeedLanguageOfAppUseCase,
			SharedPreferenceStorage preferenceStorage,
			DeleteOutfitDataSyncDelegate deleteOutfitDataSyncDelegate,
			OutfitDataSyncViewModelDelegate outfitDataSyncViewModelDelegate,
			UserDataSyncDelegate userDataSyncDelegate,
			ExploreSyncDelegate exploreSyncDelegate,
			GetRecommendUserUseCase getRecommendUserUseCase,
			UserCardViewModelDelegate userCardViewModelDelegate) {
		return new HomeFollowingViewModel(getFeedListUseCase, getFeedItemTagUseCase,
				postOutfitStarUseCase, deleteFeedRemoveStarUseCase, putFeedUnDeleteOutfitUseCase,
				analyticsHelper, getFollowingFilterOutfitListUbtConditionUserCase, getFeedUserIdUseCase,
				getFeedLanguageOfAppUseCase, preferenceStorage, deleteOutfitDataSyncDelegate,
				outfitDataSyncViewModelDelegate,
				userDataSyncDelegate, exploreSyncDelegate,
				getRecommendUserUseCase, userCardViewModelDelegate);
	}
}
