/*
 * Drives an explore feed screen made of hashtag, outfit, recommended-user and tip sections. Each
 * request is made by setting a MutableLiveData, and a switchMap on it calls a use case. The init
 * block hooks successful outfit, user and tip responses to converters that push card models into
 * resources owned by the delegated card helpers. A mediator folds the four request states into one
 * loading flag. Filter choices are read from a MainActivityViewModel passed in through
 * setMainActivityViewModel, which must happen before any request or tracking call that reads
 * filters.
 */
package com.dorritor.circle.architecture.ui.explore.foryou

import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.analytics.ActionType
import com.dorritor.circle.architecture.data.entities.OutfitGender
import com.dorritor.circle.architecture.data.entities.response.recommend.RecommendUserResponse
import com.dorritor.circle.architecture.domain.usecases.setting.push.KrNotificationSettingResponse
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardModel
import com.dorritor.circle.data.model.Gender
import com.dorritor.circle.data.source.remote.response.OutfitExploreResponse
import com.dorritor.circle.ui.base.firebase.definition.ObjectType
import com.dorritor.circle.architecture.domain.usecases.explore.GetExploreOutfitImagesParams
import com.dorritor.circle.architecture.domain.usecases.explore.GetExploreOutfitImagesUseCase
import com.dorritor.circle.architecture.domain.usecases.explore.GetTrendyHashTagsUseCase
import com.dorritor.circle.architecture.domain.usecases.explore.GetExploreFilterOutfitListUbtConditionUseCase
import app.explore.GetUtilityUseCase
import com.dorritor.circle.data.model.Brand
import com.dorritor.circle.architecture.data.entities.HashTag
import com.dorritor.circle.architecture.domain.usecases.user.profile.info.UnDeleteOutfitUseCase
import kotlinx.coroutines.launch
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import com.dorritor.circle.architecture.common.ErrorResource
import com.dorritor.circle.architecture.data.share.DeleteOutfitData
import com.dorritor.circle.architecture.domain.usecases.explore.GetAdsConsentSettingResponse
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardPayload
import follower.OutfitDeleteModel
import com.dorritor.circle.architecture.data.entities.ExploreHashTagsResponse
import com.dorritor.circle.architecture.widget.foryou.OptionType
import livedata.addSuccessSource
import notification.settings.KrNotificationSettingParam
import notification.settings.KrNotificationSettingUpdateUseCase
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardViewModelDelegate
import com.dorritor.circle.architecture.domain.usecases.preference.GetOutfitFilterGendersPrefUseCase
import com.dorritor.circle.architecture.domain.usecases.preference.SaveOutfitFilterRecencyPrefUseCase
import com.dorritor.circle.architecture.ui.main.MainActivityViewModel
import com.dorritor.circle.architecture.domain.usecases.recommend.GetRecommendUserUseCase
import com.dorritor.circle.architecture.domain.usecases.recommend.GetRecommendUserParameter
import app.region4.RegionUtils
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.LoadingResource as Loading
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.SuccessResource as Success
import com.dorritor.circle.architecture.common.successOr
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage as RenleriaPreferences
import app.extensions.replaceUnitName
import app.factory.usecase.GetTipsListParams
import com.dorritor.circle.architecture.domain.usecases.tipslist.GetTipsListUseCase
import com.dorritor.circle.architecture.domain.usecases.tipslist.TipsListResponse
import com.dorritor.circle.architecture.widget.tipscard.TipsCardViewModelDelegate
import com.dorritor.circle.architecture.widget.tipscard.TipsCardModel
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import com.dorritor.circle.architecture.analytics.interactions.ContentInteraction
import com.dorritor.circle.architecture.analytics.interactions.PullToRefreshInteraction
import com.dorritor.circle.architecture.domain.common.invoke
import com.dorritor.circle.architecture.widget.usercard.UserCardViewModelDelegate
import com.dorritor.circle.architecture.widget.usercard.UserCardModel
import com.dorritor.circle.architecture.widget.usercard.UserOutfit
import com.dorritor.circle.architecture.data.share.DeleteOutfitDataSyncDelegate
import com.dorritor.circle.architecture.data.share.ExploreSyncDelegate

/**
 * Members of the five delegate interfaces are forwarded to the matching constructor arguments.
 * Names used below without a declaration here, such as outfitCardModelsResource,
 * updateOutfitCardModels, cacheUserCards, forYouGender or navigate2SignIn, come from those
 * delegates.
 */
class ForYouViewModel(
    private val putAdsConsentSettingUseCase: KrNotificationSettingUpdateUseCase,
    private val getAdsConsentSettingUseCase: GetUtilityUseCase,
    private val getTrendyHashTagsUseCase: GetTrendyHashTagsUseCase,
    private val getExploreOutfitImagesUseCase: GetExploreOutfitImagesUseCase,
    private val unDeleteOutfitUseCase: UnDeleteOutfitUseCase,
    private val saveOutfitFilterRecencyPrefUseCase: SaveOutfitFilterRecencyPrefUseCase,
    private val getExploreFilterOutfitListUbtConditionUseCase: GetExploreFilterOutfitListUbtConditionUseCase,
    private val analyticsHelper: AnalyticsHelper,
    private val getRecommendUserUseCase: GetRecommendUserUseCase,
    private val preferenceStorage: RenleriaPreferences,
    private val outfitCardViewModelDelegate: OutfitCardViewModelDelegate,
    private val deleteOutfitDataSyncDelegate: DeleteOutfitDataSyncDelegate,
    val userCardViewModelDelegate: UserCardViewModelDelegate,
    private val exploreSyncDelegate: ExploreSyncDelegate,
    private val tipsCardViewModelDelegate: TipsCardViewModelDelegate,
    private val getOutfitFilterGendersPrefUseCase: GetOutfitFilterGendersPrefUseCase,
    private val getTipsListUseCase: GetTipsListUseCase
) : ViewModel(),
    OutfitCardViewModelDelegate by outfitCardViewModelDelegate,
    DeleteOutfitDataSyncDelegate by deleteOutfitDataSyncDelegate,
    UserCardViewModelDelegate by userCardViewModelDelegate,
    ExploreSyncDelegate by exploreSyncDelegate,
    TipsCardViewModelDelegate by tipsCardViewModelDelegate {

    // Must be set through setMainActivityViewModel before buildOutfitExploreRequest,
    // requestOutfitList, postFilterClear, the query builders or updateSelectedFilterCount run.
    // Until then, reading it throws UninitializedPropertyAccessException. This includes the first
    // page-1 outfit response, because handleResultCount can reach buildOutfitExploreRequest.
    private lateinit var mainActivityViewModel: MainActivityViewModel

    // Copied from nextPageFlag of the latest outfit response and reset by clearData.
    var isPagingHit = false
        private set
    // Id of the latest outfit response. It is used as the attribution token in trackPullToRefresh
    // and is null before the first load and after clearData.
    private var uniqueId: String? = null
    private var refreshFlag = false
    private var firstTimeLoading = true

    private val getTrendyHashTagsLive: MutableLiveData<Event<Unit>> = MutableLiveData()
    // Setting a new Event makes switchMap call the use case again and switch to the LiveData it
    // returns, dropping the previous one. The call only happens while this trigger is observed,
    // either directly or through loadingStateTrigger or popularLiveData.
    private val trendyHashTagsTrigger =
        getTrendyHashTagsLive.switchMap {
            getTrendyHashTagsUseCase()
        }

    private val getOutfitExploreLiveValue: MutableLiveData<GetExploreOutfitImagesParams> = MutableLiveData()
    // The outfit result reaches the card list only through the addSuccessSource hook registered at
    // the end of init.
    private val outfitExploreTrigger =
        getOutfitExploreLiveValue.switchMap {
            getExploreOutfitImagesUseCase(it)
        }

    private val outfitCardsTrigger = outfitCardModelsResource

    private val outfitRefreshLiveValue: MutableLiveData<Event<Unit>> = MutableLiveData()
    private val outfitRefreshTrigger: LiveData<Event<Unit>> = outfitRefreshLiveValue

    // Holds the id of the outfit to restore. deleteOutfitResult reads it again when the request
    // succeeds.
    private val unDeleteOutfitLiveValue: MutableLiveData<Int> = MutableLiveData()
    private val unDeleteOutfitTrigger =
        unDeleteOutfitLiveValue.switchMap {
            unDeleteOutfitUseCase(it)
        }

    private val newOutfitsLiveValue: MutableLiveData<Event<List<OutfitCardModel>>> = MutableLiveData()
    private val newOutfitsTrigger: LiveData<Event<List<OutfitCardModel>>> = newOutfitsLiveValue

    private val selectedHashTagFilterLifeData: MutableLiveData<Event<HashTag>> = MutableLiveData()
    private val selectedHashTagFilterLifeTrigger: LiveData<Event<HashTag>> = selectedHashTagFilterLifeData

    private val hashTagsLifeData: MutableLiveData<Event<Unit>> = MutableLiveData()
    private val hashTagsLifeTrigger: LiveData<Event<Unit>> = hashTagsLifeData

    private val outfitSortLiveValue: MutableLiveData<Event<Unit>> = MutableLiveData()
    private val outfitSortTrigger: LiveData<Event<Unit>> = outfitSortLiveValue

    // Holds a string resource id for the gender label, not a gender code. loadFilterGenderPref
    // writes it, and getFilterCondition compares it with the kids-and-baby label.
    private val filterGenderLiveValue: MutableLiveData<Int> = MutableLiveData()
    private val filterGenderTrigger: LiveData<Int> = filterGenderLiveValue

    private val openFilterLiveValue: MutableLiveData<Event<Unit>> = MutableLiveData()
    private val openFilterTrigger: LiveData<Event<Unit>> = openFilterLiveValue

    private val recencyFilterLiveValue: MutableLiveData<Event<Unit>> = MutableLiveData()
    private val recencyFilterTrigger: LiveData<Event<Unit>> = recencyFilterLiveValue

    // Carries the count computed by updateSelectedFilterCount.
    private val sortTrendyHashTagsLiveFilterValue: MutableLiveData<Event<Int>> = MutableLiveData()
    private val sortTrendyHashTagsLiveFilterTrigger: LiveData<Event<Int>> = sortTrendyHashTagsLiveFilterValue

    private val exploreEventLiveValue: MutableLiveData<Event<ExploreEvent>> = MutableLiveData()
    private val exploreEventTrigger: LiveData<Event<ExploreEvent>> = exploreEventLiveValue

    private val outfitsListEmptyLiveData: MutableLiveData<Event<Unit>> = MutableLiveData()
    private val outfitsListEmptyTrigger: MutableLiveData<Event<Unit>> = outfitsListEmptyLiveData

    private val userCardsTrigger = userCardModelsResource

    private val recommendUserLiveValue: MutableLiveData<GetRecommendUserParameter> = MutableLiveData()
    private val recommendUserTrigger =
        recommendUserLiveValue.switchMap {
            getRecommendUserUseCase(it)
        }

    private val tipsCardsTrigger = getTipsCardModelsResource()

    private val tipsListLiveValue: MutableLiveData<GetTipsListParams> = MutableLiveData()
    private val tipsListTrigger =
        tipsListLiveValue.switchMap {
            getTipsListUseCase(it)
        }

    private val favoriteLocalState: MutableLiveData<Event<Boolean>> = MutableLiveData()
    private val favoriteLocalTrigger: LiveData<Event<Boolean>> = favoriteLocalState

    private val scrollToTopLiveValue: MutableLiveData<Event<Unit>> = MutableLiveData()
    private val scrollToTopTrigger: MutableLiveData<Event<Unit>> = scrollToTopLiveValue

    // Filter condition text from getExploreFilterOutfitListUbtConditionUseCase, embedded in the
    // analytics query strings. It stays empty until loadFilterOutfitCondition succeeds once.
    private var checkGenderRegion = ""
    // Decides how onOutfitExploreLoaded applies a response. With 1 the cards replace the list,
    // with 2 they are appended, and with any other value the list is left unchanged.
    // requestOutfitList does not update it, so callers that page must set it themselves.
    var pageNumber: Int = 1

    private val showTutorialLiveValue: MutableLiveData<Unit> = MutableLiveData()
    private val showTutorialTrigger: LiveData<Unit> = showTutorialLiveValue

    // Bound to the header view. handleResultCount turns it off when a first page has too few
    // results for tips.
    val onHeaderVisible: ObservableBoolean = ObservableBoolean(false)

    private val hideTutorialLiveValue: MutableLiveData<Unit> = MutableLiveData()
    private val hideTutorialTrigger: LiveData<Unit> = hideTutorialLiveValue

    // Written by setRefreshingState. It is separate from loadingStateTrigger, so it does not feed
    // swipeRefreshing.
    private val loadingEventLiveValue: MutableLiveData<Boolean> = MutableLiveData()
    private val loadingEventTrigger: MutableLiveData<Boolean> = loadingEventLiveValue

    private val tipsEmptyLiveValue: MutableLiveData<Event<Unit>> = MutableLiveData()
    private val tipsEmptyTrigger: LiveData<Event<Unit>> = tipsEmptyLiveValue

    private val outfitFilterPrefLiveValue: MutableLiveData<Event<Unit>> = MutableLiveData()

    private val adsConsentSettingLiveValue: MutableLiveData<Event<Unit>> = MutableLiveData()
    // The result type comes from GetUtilityUseCase; adsConsentSetting relabels it further down.
    private val adsConsentSettingTrigger =
        adsConsentSettingLiveValue.switchMap {
            getAdsConsentSettingUseCase(Unit)
        }

    private val krNotificationSettingParamLiveValue: MutableLiveData<KrNotificationSettingParam> =
        MutableLiveData()
    // The posted parameter is read again by krNotificationSettingResult to build its success
    // value.
    private val putAdsConsentSettingTrigger =
        krNotificationSettingParamLiveValue.switchMap {
            putAdsConsentSettingUseCase(it)
        }

    private val pickUpHashTagsLifeData: MutableLiveData<Event<Unit>> = MutableLiveData()
    private val pickUpHashTagsLifeDataTrigger: LiveData<Event<Unit>> = pickUpHashTagsLifeData

    private val visibilityChangedLiveValue: MutableLiveData<Event<Boolean>> = MutableLiveData()
    private val visibilityChangedTrigger: MutableLiveData<Event<Boolean>> = visibilityChangedLiveValue

    private val featureDismissedLiveValue: MutableLiveData<Event<Unit>> = MutableLiveData()
    private val featureDismissedTrigger: MutableLiveData<Event<Unit>> = featureDismissedLiveValue

    private val krNotificationSettingLiveValue: MutableLiveData<Event<KrNotificationSettingResponse>> =
        MutableLiveData()
    private val krNotificationSettingTrigger: MutableLiveData<Event<KrNotificationSettingResponse>> =
        krNotificationSettingLiveValue

    private val loadingStateTrigger: LiveData<Boolean>

    // Property initializers and init blocks run in declaration order. Everything above is ready
    // here, while properties declared below, such as loadFeedEvent and scrollEvent, are created
    // after this block.
    init {
        // This is the first call, so firstTimeLoading is consumed here and refreshFlag becomes
        // true.
        updateRefreshFlag()
        // Launches the gender-preference read in viewModelScope. filterGenderLiveValue keeps
        // whatever it sets, so loadFeedEvent, created later, still sees that value once observed.
        startSync()

        // The callback gets the loaded response on success and turns it into user cards in the
        // delegate's resource.
        userCardModelsResource.addSuccessSource(recommendUserTrigger) { onRecommendUsersLoaded(it) }
        getTipsCardModelsResource().addSuccessSource(tipsListTrigger) { onTipsLoaded(it) }

        // Every change of any source recomputes from the current values of all four. For example,
        // hashtags Success and outfits Loading give true, and once outfits turn Success with
        // nothing else Loading the value becomes false. Observing this mediator also activates the
        // four switchMaps.
        loadingStateTrigger = MediatorLiveData<Boolean>().apply {
            val update = { _: Any? ->
                value = hasErrorState(trendyHashTagsTrigger.value, outfitExploreTrigger.value, recommendUserTrigger.value, tipsListTrigger.value)
            }
            listOf(trendyHashTagsTrigger, outfitExploreTrigger, recommendUserTrigger, tipsListTrigger).forEach { addSource(it, update) }
        }

        // Page-1 handling in onOutfitExploreLoaded may post new user and tip requests, which run
        // through the hooks above.
        outfitCardModelsResource.addSuccessSource(outfitExploreTrigger) { onOutfitExploreLoaded(it) }
    }

    // Guests read a fixed key; signed-in users use the value of filterGenderUserId as the key. The
    // entries must be numeric strings, because callers convert them with toInt.
    private val selectedGenderIds: Set<String>
        get() {
            val idsKey =
                if (preferenceStorage.isAnonymousUser) "KEY_GUEST_OUTFIT_GENDERS"
                else preferenceStorage.filterGenderUserId
            return preferenceStorage.getStringSet(idsKey)
        }

    // Despite its name, builds the recommended-user request from the current region, gender and
    // recency filters, with a limit of 10.
    private fun buildOutfitExploreRequest(): GetRecommendUserParameter {
        val regionConditions = mainActivityViewModel.selectedRegionList
            .map { it.value }
        val genderCondition: List<Int> = selectedGenderIds.map { it.toInt() }
        // A single gender is sent only when the set is non-empty, has no ALL and does not hold
        // both KIDS and BABY. For example, {KIDS} sends the KIDS value, while {KIDS, BABY} or an
        // empty set sends null. With several ids, the first one in the set's iteration order wins.
        val gender =
            if (genderCondition.isNotEmpty() &&
                !genderCondition.contains(OutfitGender.ALL.value) &&
                !(genderCondition.contains(OutfitGender.KIDS.value) && genderCondition.contains(OutfitGender.BABY.value))
            ) {
                genderCondition[0]
            } else null
        val recencyCondition = preferenceStorage.outfitFilterRecency
        return GetRecommendUserParameter(
            country = regionConditions,
            gender = gender,
            recency = recencyCondition,
            limit = 10
        )
    }

    // True while any of the sections is still loading.
    private fun hasErrorState(
        hashTags: Resource<*>?,
        outfitExploreResponse: Resource<*>?,
        recommendedUsersResponse: Resource<*>?,
        tips: Resource<*>?
    ): Boolean {
        // A null value (never requested), a Success or an error all count as not loading.
        return (hashTags is Loading ||
                outfitExploreResponse is Loading ||
                recommendedUsersResponse is Loading ||
                tips is Loading)
    }

    private fun onTipsLoaded(tipsListResponse: TipsListResponse) {
        // Each tip is copied field by field into a TipsCardModel, and the whole tip list in the
        // delegate is then replaced.
        val tipsCardModels = tipsListResponse.tipsList.map { model ->
            TipsCardModel(
                id = model.tipsId,
                userId = model.userId,
                userAvatarUrl = model.userProfileImageUrl,
                badgeUrl = model.badgeUrl,
                tipsInfo = model.tipsTitle,
                tipsImageUrl = model.tipsImageUrl,
                tipsImageWidth = model.tipsImageWidth,
                tipsImageHeight = model.tipsImageHeight,
                tipsStared = model.starFlag,
                tipsStarNum = model.tipsStarCount,
                tipsNum = model.tipsImageCount,
                nickName = model.userNickName
            )
        }
        this.updateTipsCardModels(tipsCardModels)
    }

    private fun onRecommendUsersLoaded(recommendUserResponse: RecommendUserResponse) {
        // An item with null outfits keeps a null outfit list. Every card shares the response's
        // searchId, and unit falls back to the stored measurement system when the response has
        // none.
        val response: List<UserCardModel> = recommendUserResponse.items.map { item ->
            val outfitList = item.outfits?.map { outfit ->
                UserOutfit(
                    outfit.outfitId,
                    outfit.sourceImageUrl,
                    null
                )
            }
            UserCardModel(
                userId = item.userId,
                userName = item.userName,
                nickName = item.nickName,
                isFollow = item.isFollow,
                height = item.height,
                badgeUrl = item.badgeUrl,
                followerCount = item.followerCount,
                userProfileImageUrl = item.userProfileImageUrl,
                outfits = outfitList,
                source = item.source,
                searchId = recommendUserResponse.searchId,
                rankingNumber = item.rankingNumber,
                unit = recommendUserResponse.unit ?: preferenceStorage.measurementSystemValue
            )
        }
        this.updateUserCardModels(response)
    }

    private fun onOutfitExploreLoaded(outfitExploreResponse: OutfitExploreResponse) {
        // These steps run before the null check below. A response without outfitImages still
        // updates paging, the result id and the user and tip requests, but leaves the cards as
        // they are.
        isPagingHit = outfitExploreResponse.nextPageFlag
        handleResultCount(outfitExploreResponse)
        uniqueId = outfitExploreResponse.id
        val cards = outfitExploreResponse.outfitImages?.map { item ->
            OutfitCardModel(
                rankingNumber = item.rankingNumber,
                outfitId = item.outfitId,
                imageUrl = item.sourceImageUrl,
                nickname = item.nickname,
                caption = item.caption,
                commentCount = item.comment_count,
                starCount = item.star_count,
                isStared = item.star_flag,
                source = item.source,
                searchId = outfitExploreResponse.id,
                badgeUrl = item.badgeUrl,
                hideComment = item.hideComment,
                hideStar = item.hideStar
            )
        } ?: return

        // The page here comes from the pageNumber field, while handleResultCount reads the page in
        // the response; the two decide different things.
        when (pageNumber) {
            1 -> {
                this.updateOutfitCardModels(cards)
                // Posted after every page-1 replacement, even when cards were returned, so
                // observers have to check the list themselves.
                notifyOutfitEmpty()
            }

            2 -> {
                this.addAllOutfitCardModels(cards)
            }
        }
    }

    private fun notifyOutfitEmpty() {
        outfitsListEmptyLiveData.value = Event(Unit)
    }

    // On the first page, the result count decides whether recommended users and tips are loaded.
    private fun handleResultCount(outfitExploreResponse: OutfitExploreResponse) {
        // Example: resultCount 12 requests users (at least 10) and tips (at least 4) and returns.
        // A count of 6 requests only tips. A count of 3 requests neither and hides the header if
        // it is shown.
        if (outfitExploreResponse.page == 1 &&
            shouldLoadRecommendUsers(outfitExploreResponse.resultCount)
        ) {
            resetOutfitList()
        }

        if (outfitExploreResponse.page == 1 &&
            shouldLoadTips(outfitExploreResponse.resultCount)
        ) {
            postFilterClear()
            return
        }

        if (outfitExploreResponse.page == 1 &&
            !shouldLoadTips(outfitExploreResponse.resultCount) &&
            onHeaderVisible.get()
        ) {
            onHeaderVisible.set(false)
        }
    }

    private fun postFilterClear() {
        // Tips are requested only while at least one region, color, brand or height filter is set;
        // otherwise the current tip cards stay. The request passes the selected region values
        // followed by 10 and 1.
        if (mainActivityViewModel.run { selectedRegionList.isNotEmpty() || selectedTopColorCodeList.isNotEmpty() || selectedBottomColorCodeList.isNotEmpty() || selectedBrandList.isNotEmpty() || selectedHeightRange != null }) {
            tipsListLiveValue.value = GetTipsListParams(
                mainActivityViewModel.selectedRegionList.map { it.value },
                10,
                1
            )
        }
    }

    // Starts following the shared gender filter: its stored label is loaded at once.
    private fun startSync() = loadFilterGenderPref()

    // Posts a new recommended-user request built from the current filters; the switchMap runs it
    // and onRecommendUsersLoaded applies the result.
    fun resetOutfitList() {
        recommendUserLiveValue.value = buildOutfitExploreRequest()
    }

    fun setMainActivityViewModel(viewModel: MainActivityViewModel) {
        mainActivityViewModel = viewModel
    }

    fun onHeaderVisibleChanged(show: Boolean) {
        if (onHeaderVisible.get() == show) return
        onHeaderVisible.set(show)
    }

    fun onClickOutfit(outfitCardModel: OutfitCardModel) {
        // The list-level trace carries the full filter query string and the card's searchId as the
        // attribution token.
        val queryParam = buildOutfitQueryString(outfitCardModel)
        analyticsHelper.trackEvent(
            ContentInteraction(
                source = "Explore-ForYou",
                actionOn = "Outfit_List",
                objectType = ObjectType.OUTFIT.type,
                objectName = outfitCardModel.nickname,
                objectId = outfitCardModel.outfitId.toString(),
                condition = queryParam,
                actionPosition = outfitCardModel.position,
                attributionToken = "key=" + outfitCardModel.searchId
            )
        )
    }

    private fun buildOutfitQueryString(
        outfitCardModel: OutfitCardModel
    ): String {
        // Each filter part gets its own key and leading "&" only when non-blank, so unused filters
        // add nothing. For example, brands A and B, no colors, no height, user unit 1, source "s",
        // rank 3 and checkGenderRegion "fg=3" give "source=s&rank=3&fg=3&fb=A,B&unit=1".
        var selectedBrandNameList = mainActivityViewModel.selectedBrandList
            .joinToString(separator = ",") { getBrandName(it) }
        if (selectedBrandNameList.isNotBlank())
            selectedBrandNameList = "&fb=$selectedBrandNameList"

        var selectedTopColorList = mainActivityViewModel
            .selectedTopColorCodeList
            .joinToString(separator = ",")
        if (selectedTopColorList.isNotBlank())
            selectedTopColorList = "&ftc=$selectedTopColorList"

        var selectedBottomColorList = mainActivityViewModel
            .selectedBottomColorCodeList
            .joinToString(separator = ",")
        if (selectedBottomColorList.isNotBlank())
            selectedBottomColorList = "&fbc=$selectedBottomColorList"

        // The height range text goes through replaceUnitName("cm", "") before being added under
        // "fh".
        var height = mainActivityViewModel.selectedHeightRange?.rangString
            ?.let { it.replaceUnitName("cm", "") } ?: ""
        if (height.isNotBlank()) height = "&fh=$height"

        val userModel = mainActivityViewModel.user.value
        // Uses -1 when no user is loaded in the main view model.
        val unit = "&unit=" + (userModel?.unit ?: -1)

        val queryParam =
            if (!outfitCardModel.source.isNullOrEmpty()) {
                "source=" + outfitCardModel.source + "&rank=" + outfitCardModel.rankingNumber +
                        "&" + checkGenderRegion + height + selectedBrandNameList + selectedTopColorList + selectedBottomColorList + unit
            } else {
                "rank=" + outfitCardModel.rankingNumber +
                        "&" + checkGenderRegion + height + selectedBrandNameList +
                        selectedTopColorList + selectedBottomColorList + unit
            }
        return queryParam
    }

    private fun getBrandName(it: Brand): CharSequence = it.brandName

    // When kids and baby are selected together, the gender part of the condition is replaced by "fg=0".
    private fun getFilterCondition(): String {
        // Any other label, including ALL or a single gender, keeps the condition as loaded.
        if (filterGenderLiveValue.value != R.string.shared_option_kids_baby_caps) {
            return checkGenderRegion
        }
        // Keeps everything from "&recency=" on and puts "fg=0" in front of it. For example,
        // "fg=3&fr=1&recency=1" becomes "fg=0&recency=1". When checkGenderRegion has no
        // "&recency=", only "fg=0" is returned.
        val recencyIndex = checkGenderRegion.indexOf("&recency=")
        if (recencyIndex < 0) return "fg=0"
        return "fg=0" + checkGenderRegion.substring(recencyIndex)
    }

    fun onClickTips(tipsCardModel: TipsCardModel) {
        // The only condition sent for tips is the region code of the current app region; list
        // filters are not included.
        val tipParam = "fr=" + RegionUtils.findRegionByValue(preferenceStorage.currentAppRegion).regionCode()
        analyticsHelper.trackEvent(
            ContentInteraction(
                source = "Explore-ForYou",
                actionOn = "Tips_List",
                objectType = ObjectType.TIPS.type,
                objectName = tipsCardModel.tipsInfo,
                objectId = tipsCardModel.id.toString(),
                condition = tipParam,
                actionPosition = tipsCardModel.position,
            )
        )
    }

    fun onClickUser(userCardModel: UserCardModel) {
        val rank = userCardModel.rankingNumber
        // Example: rank 2, condition "fg=3" and source "x" give "rank=2&fg=3&source=x".
        val queryParam = "rank=$rank&${getFilterCondition()}&source=${userCardModel.source}"
        analyticsHelper.trackEvent(
            ContentInteraction(
                source = "Explore-ForYou",
                actionOn = "RecommendUser_List",
                objectType = ObjectType.USER.type,
                objectName = userCardModel.nickName,
                objectId = userCardModel.userId.toString(),
                condition = queryParam,
                actionPosition = userCardModel.position,
                attributionToken = "key=" + userCardModel.searchId
            )
        )
    }

    fun postFavoriteState(isFavorite: Boolean) {
        favoriteLocalState.value = Event(isFavorite)
    }

    fun postNewOutfits(data: List<OutfitCardModel>) {
        newOutfitsLiveValue.value = Event(data)
    }

    private fun postTrendyHashTags(hashTag: HashTag) {
        // A hashtag without a keyword is not forwarded to the view.
        if (hashTag.keyWord != null) {
            selectedHashTagFilterLifeData.value = Event(hashTag)
        }
    }

    fun setRefreshingState(isRefreshing: Boolean) {
        loadingEventLiveValue.value = isRefreshing
    }

    fun postTipsReload() {
        pickUpHashTagsLifeData.value = Event(Unit)
    }

    fun trackPickItemsHashTag(hashTag: HashTag) {
        val keyWord = hashTag.keyWord
        if (keyWord != null) {
            // The condition is null when the hashtag has no source. The tag is still passed on
            // below, where the same keyword check applies.
            val source = if (hashTag.source != null) "source=" + hashTag.source else null
            analyticsHelper.trackEvent(
                UserInteraction(
                    source = "Explore-ForYou",
                    actionOn = "RankingHashtag_Detail",
                    objectType = ObjectType.HASHTAG.type,
                    objectName = keyWord,
                    objectId = hashTag.id.toString(),
                    condition = source
                )
            )
        }
        postTrendyHashTags(hashTag)
    }

    fun updateSelectedFilterCount() {
        // A constant 1 is added to the four list sizes; the height range is not counted. Example:
        // 2 regions, 1 top color, no bottom color and 1 brand give 5.
        val filterSelectedCount = 1 +
                mainActivityViewModel.selectedRegionList.size +
                mainActivityViewModel.selectedTopColorCodeList.size +
                mainActivityViewModel.selectedBottomColorCodeList.size +
                mainActivityViewModel.selectedBrandList.size
        sortTrendyHashTagsLiveFilterValue.value = Event(filterSelectedCount)
    }

    fun trackLikeClick(outfitCardModel: OutfitCardModel) {
        analyticsHelper.trackEvent(
            UserInteraction(
                actionType = ActionType.DOUBLE_TAP,
                source = "Explore-ForYou",
                actionOn = "BtnFaves",
                objectType = ObjectType.OUTFIT.type,
                objectName = outfitCardModel.nickname,
                objectId = outfitCardModel.outfitId.toString()
            )
        )
    }

    fun trackOutfitItemClick(outfitCardModel: OutfitCardModel, imagePosition: Int) {
        val rank = outfitCardModel.rankingNumber
        // Example: rank 4 with source "s" gives "rank=4&source=s"; with a null or empty source it
        // gives "rank=4".
        val source = if (!outfitCardModel.source.isNullOrEmpty()) {
            "&source=${outfitCardModel.source}"
        } else {
            ""
        }
        val queryParam = "rank=$rank$source"
        analyticsHelper.trackEvent(
            UserInteraction(
                source = "Explore-ForYou",
                actionOn = "Outfit_Detail",
                objectType = ObjectType.OUTFIT.type,
                objectName = outfitCardModel.nickname,
                objectId = outfitCardModel.outfitId.toString(),
                condition = queryParam,
                actionPosition = imagePosition,
                attributionToken = "key=" + outfitCardModel.searchId
            )
        )
    }

    fun trackUserItemClick(userCardModel: UserCardModel) {
        val rank = userCardModel.rankingNumber
        val source =
            if (!userCardModel.source.isNullOrEmpty()) "&source=${userCardModel.source}" else ""
        val queryParam = "rank=$rank$source"
        analyticsHelper.trackEvent(
            UserInteraction(
                source = "Explore-ForYou",
                actionOn = "User_Detail",
                objectType = ObjectType.USER.type,
                objectName = userCardModel.nickName,
                objectId = userCardModel.userId.toString(),
                condition = queryParam,
                attributionToken = "key=" + userCardModel.searchId
            )
        )
    }

    fun trackPullToRefresh() {
        analyticsHelper.trackEvent(
            PullToRefreshInteraction(
                source = "Explore-ForYou",
                actionOn = "BtnPullToRefresh",
                attributionToken = "key=$uniqueId"
            )
        )
    }

    fun trackTipsViewAllButton() {
        analyticsHelper.trackEvent(
            UserInteraction(
                source = "Explore-ForYou",
                actionOn = "Tips_ViewAll",
            )
        )
        // Besides tracing, posts the tips-empty event the view observes.
        tipsEmptyLiveValue.value = Event(Unit)
    }

    fun trackPickItemsHashTagViewAllButton() {
        analyticsHelper.trackEvent(
            UserInteraction(
                source = "Explore-ForYou",
                actionOn = "HashTag_ViewAll",
            )
        )
        hashTagsLifeData.value = Event(Unit)
    }

    fun trackNewFeatureTutorial() {
        analyticsHelper.trackEvent(
            UserInteraction(
                source = "Explore-ForYou",
                actionOn = "BtnNewFeatureTutorial",
            )
        )
    }

    fun trackRecencyFilterClick(): Unit {
        val filterRecency = preferenceStorage.outfitFilterRecency
        // Only the stored value 1 maps to "weekly"; every other value is traced as "daily".
        val dateDuration = when (filterRecency) {
            1 -> "weekly"
            else -> "daily"
        }
        val queryParam = "recency=$dateDuration"
        analyticsHelper.trackEvent(
            UserInteraction(
                source = "Explore-ForYou",
                actionOn = "Filter_Recency",
                condition = queryParam
            )
        )
    }

    fun trackOutfitListInteraction(actionOn: String) {
        analyticsHelper.trackEvent(
            UserInteraction(
                source = "Explore-ForYou",
                actionOn = actionOn
            )
        )
    }

    fun requestOutfitList(pageNo: Int = 1) {
        // Only the first selected top and bottom color are sent, as single codes, while brands and
        // regions go as full lists. The response arrives through onOutfitExploreLoaded, which
        // applies it according to pageNumber, not pageNo.
        val bottomColorCode =
            if (mainActivityViewModel.selectedBottomColorCodeList.isEmpty()) null
            else mainActivityViewModel.selectedBottomColorCodeList[0]
        val topColorCode =
            if (mainActivityViewModel.selectedTopColorCodeList.isEmpty()) null
            else mainActivityViewModel.selectedTopColorCodeList[0]
        val brandIds = mainActivityViewModel.selectedBrandList.map { it.id }
        val regions = mainActivityViewModel.selectedRegionList.map { it.value }
        getOutfitExploreLiveValue.value = GetExploreOutfitImagesParams(
            page = pageNo,
            topColorCode = topColorCode,
            bottomColorCode = bottomColorCode,
            brandIds = brandIds,
            locationCountry = regions,
            heightRange = mainActivityViewModel.selectedHeightRange
        )
    }

    // Despite its name, only reloads the trendy hashtags.
    fun requestOutfitExplore() {
        getTrendyHashTagsLive.value = Event(Unit)
    }

    fun refresh() {
        // Reset first so that the page-1 response replaces the cards instead of being dropped or
        // appended.
        pageNumber = 1
        requestOutfitExplore()
        requestOutfitList()
    }

    fun applyFilter() {
        // The condition is loaded in a coroutine, so the FILTER_APPLIED event can reach observers
        // before checkGenderRegion changes.
        loadFilterOutfitCondition()
        exploreEventLiveValue.value = Event(ExploreEvent.FILTER_APPLIED)
    }

    fun updateRefreshFlag(refreshOutfitFiltered: Boolean = false) {
        // The first call always yields true, whatever the argument; later calls take the argument
        // as is. For example, init gives true, and a later updateRefreshFlag() gives false.
        refreshFlag = (firstTimeLoading || refreshOutfitFiltered).also { firstTimeLoading = false }
    }

    fun isNotGuest(): Boolean {
        return !preferenceStorage.isAnonymousUser
    }

    fun setGenderFilterPref() {
        preferenceStorage.putShowRecommendationFlag("gender_filter", true)
    }

    fun getRecencyFilter(): Int {
        return preferenceStorage.outfitFilterRecency
    }

    // The same thresholds gate the sections: example, 7 results load tips but not recommended
    // users.
    fun shouldLoadRecommendUsers(resultCount: Int): Boolean {
        return resultCount >= 10
    }

    fun shouldLoadTips(resultCount: Int): Boolean {
        return resultCount >= 4
    }

    fun unDeleteOutfit(outfitId: Int) {
        // The restore result is exposed through getUnDeleteOutfitTrigger and deleteOutfitResult.
        unDeleteOutfitLiveValue.value = outfitId
    }

    fun openFilter() {
        openFilterLiveValue.value = Event(Unit)
    }

    fun showRecencyFilter() {
        recencyFilterLiveValue.value = Event(Unit)
    }

    fun scrollToTop() {
        scrollToTopLiveValue.value = Event(Unit)
    }

    fun loadAdsConsentSetting() {
        adsConsentSettingLiveValue.value = Event(Unit)
    }

    fun showTutorial() {
        showTutorialLiveValue.value = Unit
    }

    fun hideTutorial() {
        hideTutorialLiveValue.value = Unit
    }

    fun postVisibilityChanged(isVisible: Boolean) {
        visibilityChangedLiveValue.value = Event(isVisible)
    }

    fun postFeatureDismissed() {
        featureDismissedLiveValue.value = Event(Unit)
    }

    fun postKrNotification(krNotificationSettingParam: KrNotificationSettingParam) {
        krNotificationSettingParamLiveValue.value = krNotificationSettingParam
    }

    fun postKrNotificationSetting(krNotificationSettingResponse: KrNotificationSettingResponse) {
        krNotificationSettingLiveValue.value = Event(krNotificationSettingResponse)
    }

    fun loadFilterOutfitCondition() {
        // Only a Success replaces the condition; a null payload becomes an empty string and a
        // failure keeps the previous text.
        viewModelScope.launch {
            val result = getExploreFilterOutfitListUbtConditionUseCase(
                mainActivityViewModel.selectedRegionList
            )
            if (result is Success<String>) {
                checkGenderRegion = result.data.orEmpty()
            }
        }
    }

    fun loadFilterGenderPref() {
        viewModelScope.launch {
            val result = getOutfitFilterGendersPrefUseCase(Unit)
            // On success the data has to be a non-empty list of OutfitGender, because the first
            // entry is read. KIDS together with BABY selects the combined label; any other success
            // uses the first entry's label, and a failure falls back to the ALL label.
            val filterGenderValueChange = if (result is Success<*>) {
                val prefList = result.data as List<OutfitGender>
                if (prefList.contains(OutfitGender.BABY) &&
                    prefList.contains(OutfitGender.KIDS)
                ) R.string.shared_option_kids_baby_caps
                else prefList[0].stringResId
            } else {
                OutfitGender.ALL.stringResId
            }
            // The new label drives genderOptionTextRes and makes loadFeedEvent emit.
            filterGenderLiveValue.value = filterGenderValueChange
        }
    }

    fun getFilterGenderCode(): Int {
        // Returns Gender.ALL's value when both KIDS and BABY are stored, otherwise the first
        // stored id. The stored set must not be empty.
        val genderCondition: List<Int> = selectedGenderIds.toList().map { it.toInt() }
        return if (genderCondition.contains(OutfitGender.BABY.value) &&
            genderCondition.contains(OutfitGender.KIDS.value)
        ) {
            Gender.ALL.value
        } else {
            genderCondition[0]
        }
    }

    fun getRegionCode(): String {
        return preferenceStorage.currentAppRegion
    }

    fun getTrendyHashTagsTrigger() = trendyHashTagsTrigger

    fun getOutfitCardsTrigger() = outfitCardsTrigger

    fun getOutfitRefreshTrigger(): LiveData<Event<Unit>> {
        return outfitRefreshTrigger
    }

    fun getUnDeleteOutfitTrigger() = unDeleteOutfitTrigger

    fun getNewOutfitsTrigger(): LiveData<Event<List<OutfitCardModel>>> {
        return newOutfitsTrigger
    }

    fun getSelectedHashTagFilterLifeTrigger(): LiveData<Event<HashTag>> {
        return selectedHashTagFilterLifeTrigger
    }

    fun getHashTagsLifeTrigger(): LiveData<Event<Unit>> {
        return hashTagsLifeTrigger
    }

    fun getOutfitSortTrigger(): LiveData<Event<Unit>> {
        return outfitSortTrigger
    }

    fun getFilterGenderTrigger(): LiveData<Int> {
        return filterGenderTrigger
    }

    fun getOpenFilterTrigger(): LiveData<Event<Unit>> {
        return openFilterTrigger
    }

    fun getRecencyFilterTrigger(): LiveData<Event<Unit>> {
        return recencyFilterTrigger
    }

    fun getSortTrendyHashTagsLiveFilterTrigger(): LiveData<Event<Int>> {
        return sortTrendyHashTagsLiveFilterTrigger
    }

    fun getExploreEventTrigger(): LiveData<Event<ExploreEvent>> {
        return exploreEventTrigger
    }

    fun getOutfitsListEmptyTrigger(): MutableLiveData<Event<Unit>> {
        return outfitsListEmptyTrigger
    }

    fun getUserCardsTrigger() = userCardsTrigger

    fun getTipsCardsTrigger() = tipsCardsTrigger

    fun getFavoriteLocalTrigger(): LiveData<Event<Boolean>> {
        return favoriteLocalTrigger
    }

    fun getScrollToTopTrigger(): MutableLiveData<Event<Unit>> {
        return scrollToTopTrigger
    }

    fun getShowTutorialTrigger(): LiveData<Unit> {
        return showTutorialTrigger
    }

    fun getHideTutorialTrigger(): LiveData<Unit> {
        return hideTutorialTrigger
    }

    fun getLoadingEventTrigger(): MutableLiveData<Boolean> {
        return loadingEventTrigger
    }

    fun getTipsEmptyTrigger(): LiveData<Event<Unit>> {
        return tipsEmptyTrigger
    }

    fun getAdsConsentSettingTrigger() = adsConsentSettingTrigger

    fun getPutAdsConsentSettingTrigger() = putAdsConsentSettingTrigger

    fun getVisibilityChangedTrigger(): MutableLiveData<Event<Boolean>> {
        return visibilityChangedTrigger
    }

    fun getFeatureDismissedTrigger(): MutableLiveData<Event<Unit>> {
        return featureDismissedTrigger
    }

    fun getKrNotificationSettingTrigger(): MutableLiveData<Event<KrNotificationSettingResponse>> {
        return krNotificationSettingTrigger
    }

    fun getLoadingStateTrigger(): LiveData<Boolean> {
        return loadingStateTrigger
    }

    // Events and actions of the ForYou screen, served from the triggers and delegates above.
    val scrollEvent: LiveData<Event<ScrollEvent>> = visibilityChangedTrigger.map {
        // peekContent leaves the event unconsumed, so each visibility post maps to an on-view or
        // off-view scroll event.
        Event(if (it.peekContent()) ScrollEvent.OnTaskOnView else ScrollEvent.OnTaskOffView)
    }
    val errorToastEvent: LiveData<Event<Throwable>> get() = saveStarError
    val errorEvent: LiveData<Event<Throwable>> get() = apiErrorHandler
    val outfitDeletedEvent: LiveData<DeleteOutfitData> get() = deleteOutfit
    val deleteConfirmedEvent: LiveData<DeleteOutfitData> get() = unDeleteOutfit
    // On success the id is read back from unDeleteOutfitLiveValue, falling back to -1. Because
    // switchMap drops an older request when a new id is posted, the id read is the one whose
    // request finished. Any state other than success or error maps to loading.
    val deleteOutfitResult: LiveData<Resource<OutfitDeleteModel>> = unDeleteOutfitTrigger.map { result ->
        when (result) {
            is Success -> Resource.success(OutfitDeleteModel(unDeleteOutfitLiveValue.value ?: -1))
            is ErrorResource -> Resource.error(result.throwable)
            else -> Resource.loading()
        }
    }
    val scrollToTopEvent: LiveData<Event<Unit>> get() = scrollToTopTrigger
    // The last of show or hide wins: showTutorial sets true and hideTutorial sets false.
    val tutorialShownEvent: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(showTutorialTrigger) { value = true }
        addSource(hideTutorialTrigger) { value = false }
    }
    val showTipTutorial: ObservableBoolean = ObservableBoolean(false)
    private val openTipsListLiveValue: MutableLiveData<Event<Unit>> = MutableLiveData()
    val openTipsListEvent: LiveData<Event<Unit>> = openTipsListLiveValue
    val tipClickEvent: LiveData<Event<TipsCardModel>> get() = getNavigateTipsDetail()
    val hashTagClickEvent: LiveData<Event<HashTag>> get() = selectedHashTagFilterLifeTrigger
    private val searchFilterLiveValue: MutableLiveData<Event<Unit>> = MutableLiveData()
    val searchFilterEvent: LiveData<Event<Unit>> = searchFilterLiveValue
    // The outfit, sign-in, user, follow, view-all and sorting events below are served from the
    // delegates.
    val outfitClickEvent: LiveData<Event<OutfitCardPayload>> get() = navigateToGalroLio
    val outfitLoginRequiredEvent: LiveData<Event<Unit>> get() = navigate2SignInAction
    val loginRequiredEvent: LiveData<Event<Unit>> get() = navigateSignInAction
    val userClickEvent: LiveData<Event<UserCardModel>> get() = navigateUserProfile
    val followClickEvent: LiveData<Event<UserCardModel>> get() = followFireBase
    val viewAllUsersEvent: LiveData<Event<Unit>> get() = navigateRecommendUserAction
    val openFilterEvent: LiveData<Event<Unit>> get() = openFilterTrigger
    val openSortingOptionEvent: LiveData<Event<Unit>> get() = forYouSorting
    private val openGenderOptionLiveValue: MutableLiveData<Event<Unit>> = MutableLiveData()
    val openGenderOptionEvent: LiveData<Event<Unit>> = openGenderOptionLiveValue
    /** The feed loads once the stored gender filter has been read (startSync) and again whenever the shared gender filter changes. */
    val loadFeedEvent: LiveData<Unit> = MediatorLiveData<Unit>().apply {
        // Every gender label update, whether loaded here or from the shared gender source,
        // produces one Unit.
        addSource(filterGenderTrigger) { value = Unit }
        addSource(forYouGender) { value = Unit }
    }
    private val cardEnableLiveValue: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val cardEnableEvent: LiveData<Event<Boolean>> = cardEnableLiveValue
    // Generic types are erased at runtime, so the cast only relabels the LiveData without checking
    // its contents.
    @Suppress("UNCHECKED_CAST")
    val adsConsentSetting: LiveData<Resource<GetAdsConsentSettingResponse>>
        get() = adsConsentSettingTrigger as LiveData<Resource<GetAdsConsentSettingResponse>>
    private val showPushConfirmLiveValue: MutableLiveData<Event<Unit>> = MutableLiveData()
    val showPushConfirmEvent: LiveData<Event<Unit>> = showPushConfirmLiveValue
    val showPushConsentEvent: LiveData<Event<KrNotificationSettingResponse>> get() = krNotificationSettingTrigger
    val notificationConsentEvent: LiveData<Event<Boolean>> get() = favoriteLocalTrigger
    // On success the result is rebuilt from the parameter that was posted, not from the response.
    // A success seen while no parameter is set maps to loading.
    val krNotificationSettingResult: LiveData<Resource<KrNotificationSettingResponse>> = putAdsConsentSettingTrigger.map { result ->
        val p = krNotificationSettingParamLiveValue.value
        when {
            result is Success && p != null -> Resource.success(KrNotificationSettingResponse(p.follow, p.likes, p.comment,
                p.mention, p.news, p.savedItems, p.followingUsersPosts, p.adsConsent))
            result is ErrorResource -> Resource.error(result.throwable)
            else -> Resource.loading()
        }
    }
    // Counts the user cards cached by the delegate, not the last response.
    val recommendUserCount: Int get() = cacheUserCards.size
    val genderTheme: Int get() = getFilterGenderCode()
    /** Recency filter of the recommend-user list. */
    fun getRecommendUserOption(): Int = preferenceStorage.userFilterRecency

    // Selecting a card only records the list trace; opening the profile goes through the
    // delegate's navigation event.
    fun selectUserCard(userCardModel: UserCardModel) = onClickUser(userCardModel)

    val popularLiveData: LiveData<Resource<ExploreHashTagsResponse>> get() = trendyHashTagsTrigger
    val genderOptionTextRes: LiveData<Int> get() = filterGenderTrigger
    val optionState: LiveData<Pair<OptionType, Boolean>> get() = forYouDialogIsShow

    fun onExploreHashTagItemClicked(hashTag: HashTag) {
        trackPickItemsHashTag(hashTag)
    }

    fun trackButtonClick(actionOn: String) {
        analyticsHelper.trackEvent(UserInteraction(source = "Explore-ForYou", actionOn = actionOn))
    }

    fun openTipsList() {
        // Posts the tips-empty event through the trace before posting the open event, so both
        // reach the view.
        trackTipsViewAllButton()
        openTipsListLiveValue.value = Event(Unit)
    }

    fun openSearchFilter() {
        searchFilterLiveValue.value = Event(Unit)
    }

    fun showGenderOptions() {
        openGenderOptionLiveValue.value = Event(Unit)
    }

    fun setCardEnable(isEnable: Boolean) {
        cardEnableLiveValue.value = Event(isEnable)
    }

    // Reuses the ads-consent load, so its result arrives on adsConsentSetting.
    fun fetchKrNotificationSetting() = loadAdsConsentSetting()

    fun requestAdsConsent() {
        showPushConfirmLiveValue.value = Event(Unit)
    }

    fun updateNotificationSetting(param: KrNotificationSettingParam) = postKrNotification(param)

    fun onKrNotificationSettingLoaded(data: KrNotificationSettingResponse) = postKrNotificationSetting(data)

    fun undoDeleteOutfit(outfitId: Int) = unDeleteOutfit(outfitId)

    fun notifyOutfitDeleted(deleteOutfitData: DeleteOutfitData) = unDeleteUpdateOutfit(deleteOutfitData)

    fun loadRecommendUsers() = resetOutfitList()

    // Requests tips only while some filter is set, as postFilterClear decides.
    fun loadTips() = postFilterClear()

    fun updateTipTutorial(show: Boolean) = showTipTutorial.set(show)

    fun saveTipTutorialState() {
        // Read back by shouldShowTipHint, so the hint stays hidden once stored.
        preferenceStorage.hasShownTipTutorial = true
    }

    // Sources and actions of the ForYou body list.
    fun outfitCards(): LiveData<Resource<List<OutfitCardModel>>> = outfitCardModelsResource
    fun outfitCardsUpdated(): LiveData<List<OutfitCardModel>> = newOutfitsTrigger.map { it.peekContent() }
    fun scrollToTopEvent(): LiveData<Event<Unit>> = scrollToTopTrigger
    fun filterCount(): LiveData<Int> = sortTrendyHashTagsLiveFilterTrigger.map { it.peekContent() }
    fun exploreEvent(): LiveData<ExploreEvent?> = exploreEventTrigger.map { it.getContentIfNotHandled() }
    fun refreshEvent(): LiveData<Unit?> = outfitRefreshTrigger.map { it.getContentIfNotHandled() }
    fun recommendUsers(): LiveData<Resource<List<UserCardModel>>> = userCardsTrigger
    fun tipsCards(): LiveData<Resource<List<TipsCardModel>>> = tipsCardsTrigger
    fun loadingState(): LiveData<Boolean> = loadingStateTrigger

    var isRecommendUserVisible = false
        private set
    var isTipSectionVisible = false
        private set

    fun setRecommendUserVisible(visible: Boolean) {
        isRecommendUserVisible = visible
    }

    fun setTipSectionVisible(visible: Boolean) {
        isTipSectionVisible = visible
    }

    // Applies the same thresholds as the page-1 response handling, counted on the cards the view
    // holds.
    fun canShowRecommendUser(outfitCardCount: Int) = shouldLoadRecommendUsers(outfitCardCount)

    fun canShowTipSection(outfitCardCount: Int) = shouldLoadTips(outfitCardCount)

    fun shouldShowTipHint() = !preferenceStorage.hasShownTipTutorial

    fun setTipHintVisible(visible: Boolean) = showTipTutorial.set(visible)

    fun markTipHintShown() = saveTipTutorialState()

    // Inverted: loaded true clears the refreshing flag, false sets it.
    fun setDataLoaded(loaded: Boolean) = setRefreshingState(!loaded)

    fun onRefreshed() = setRefreshingState(false)

    // Paging restarts from the first page with no result id.
    fun clearData() {
        pageNumber = 1
        uniqueId = null
        // Card lists kept by the delegates and checkGenderRegion stay as they are until the next
        // page-1 response replaces the cards.
        isPagingHit = false
    }

    // The single-tap trace of a card; the card itself opens the outfit (OutfitCardItem.handleSingleTap).
    fun onOutfitCardClick(outfitCardModel: OutfitCardModel, index: Int) = trackOutfitItemClick(outfitCardModel, index)

    // The list impression of a card (ContentInteraction on Outfit_List).
    fun trackOutfitCardImpression(outfitCardModel: OutfitCardModel) = onClickOutfit(outfitCardModel)

    fun onOutfitCardStar(outfitCardModel: OutfitCardModel) = trackLikeClick(outfitCardModel)

    fun onRecommendUserFollowed(userCardModel: UserCardModel) = trackUserItemClick(userCardModel)

    fun onTipCardSelected(tipsCardModel: TipsCardModel) = onClickTips(tipsCardModel)

    // A guest scrolled past the free part of the list: sign-in is asked for.
    fun onScrollBlocked() = navigate2SignIn()

    fun postTipsFilterClear() = postFilterClear()

    val isTipTutorialShow: ObservableBoolean get() = showTipTutorial

    // Follows the combined loading state of the four requests, not setRefreshingState.
    val swipeRefreshing: LiveData<Boolean> get() = loadingStateTrigger

    // True from a tip-tutorial click until the body item has scrolled to the tips.
    private val scrollToTipsPending = MutableLiveData(false)

    fun onTipTutorialClick() {
        scrollToTipsPending.value = true
    }

    // Each call builds a new mediator. It emits when the pending flag is true, including right
    // away on observing if it already is, and ignores false. A view that observes again before
    // completeScrollToTips receives the event again.
    fun scrollToTipsEvent(): LiveData<Unit> = MediatorLiveData<Unit>().apply {
        addSource(scrollToTipsPending) { if (it) value = Unit }
    }

    fun completeScrollToTips() {
        scrollToTipsPending.value = false
    }

    fun trackScrollToTips() {
        analyticsHelper.trackEvent(
            UserInteraction(
                source = "Explore-ForYou",
                actionOn = "BtnTipTutorial",
            )
        )
    }

    /**
     * 0 for signed-in users. For guests: 1 while the loaded cards are too few for the tip or
     * recommend-user sections (the scroll block counts cards only), else 2 (shown sections count).
     */
    fun anonymousScenario(): Int = when {
        !preferenceStorage.isAnonymousUser -> 0
        // Counts the cards only when the current value is a success, otherwise 0. Example: a guest
        // with 3 cards gets 1, with 4 or more gets 2.
        !shouldLoadTips(outfitCards().value?.successOr(emptyList())?.size ?: 0) -> 1
        else -> 2
    }
}
