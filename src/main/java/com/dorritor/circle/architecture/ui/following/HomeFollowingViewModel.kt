/*
 * Runs the screen that lists outfits from followed users. It also recommends users to follow and
 * sends analytics events for taps on that screen. Callers push requests into trigger LiveData, and
 * switchMap turns each request into a use-case call. Init blocks then fold the results into feeds,
 * paging state and the user-card list that the delegates share. The paging fields page, nextCursor
 * and hasNextPage are kept together by queryMoreFeeds and the feed init block.
 * setMainActivityViewModel must run before region-based requests, and getExploreSelectGender must
 * run before anything that reads the gender selection.
 */
package com.dorritor.circle.architecture.ui.following

import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import com.dorritor.circle.architecture.analytics.interactions.PullToRefreshInteraction
import com.dorritor.circle.architecture.analytics.interactions.ContentInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.dorritor.circle.architecture.analytics.ActionType
import com.dorritor.circle.architecture.data.entities.OutfitGender
import com.dorritor.circle.data.model.Gender
import com.dorritor.circle.data.model.ListenLoadFollowerEvent
import com.dorritor.circle.ui.base.firebase.definition.ObjectType
import com.dorritor.circle.ui.setting.region.RegionType
import com.dorritor.circle.architecture.domain.usecases.feed.GetFollowingFilterOutfitListUbtConditionUserCase
import com.dorritor.circle.architecture.domain.usecases.feed.DeleteFeedRemoveStarUseCase
import com.dorritor.circle.architecture.domain.usecases.feed.PutFeedUnDeleteOutfitUseCase
import com.dorritor.circle.architecture.domain.usecases.feed.GetFeedListParams
import com.dorritor.circle.architecture.domain.usecases.feed.GetFeedListUseCase
import com.dorritor.circle.architecture.domain.usecases.feed.GetFeedItemTagUseCase
import com.dorritor.circle.architecture.domain.usecases.feed.GetFeedLanguageOfAppUseCase
import com.dorritor.circle.architecture.domain.usecases.feed.GetFeedUserIdUseCase
import kotlinx.coroutines.launch
import com.dorritor.circle.architecture.ui.main.MainActivityViewModel
import com.dorritor.circle.architecture.data.entities.FeedOutfit
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import com.dorritor.circle.architecture.domain.usecases.recommend.GetRecommendUserUseCase
import com.dorritor.circle.architecture.domain.usecases.recommend.GetRecommendUserParameter
import app.region4.RegionUtils
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.ErrorResource
import com.dorritor.circle.architecture.common.SuccessResource as Success
import com.dorritor.circle.architecture.domain.usecases.outfit.PostOutfitStarUseCase
import com.dorritor.circle.architecture.data.share.DeleteOutfitDataSyncDelegate
import com.dorritor.circle.architecture.data.share.ExploreSyncDelegate
import com.dorritor.circle.architecture.data.share.OutfitDataSyncViewModelDelegate
import com.dorritor.circle.architecture.data.share.UserDataSyncDelegate
import com.dorritor.circle.architecture.domain.common.invoke
import com.dorritor.circle.architecture.widget.usercard.UserCardViewModelDelegate
import com.dorritor.circle.architecture.widget.usercard.UserCardModel
import com.dorritor.circle.architecture.widget.usercard.UserOutfit

/**
 * Most constructor arguments are copied into private fields below. The delegated interfaces
 * forward their members to the passed objects. userCardViewModelDelegate is also exposed directly,
 * and the same object serves as a delegate.
 */
public class HomeFollowingViewModel(
    getFeedListUseCase: GetFeedListUseCase,
    getFeedItemTagUseCase: GetFeedItemTagUseCase,
    postOutfitStarUseCase: PostOutfitStarUseCase,
    deleteFeedRemoveStarUseCase: DeleteFeedRemoveStarUseCase,
    putFeedUnDeleteOutfitUseCase: PutFeedUnDeleteOutfitUseCase,
    analyticsHelper: AnalyticsHelper,
    getFollowingFilterOutfitListUbtConditionUserCase: GetFollowingFilterOutfitListUbtConditionUserCase,
    getFeedUserIdUseCase: GetFeedUserIdUseCase,
    getFeedLanguageOfAppUseCase: GetFeedLanguageOfAppUseCase,
    private val preferenceStorage: PreferenceStorage,
    deleteOutfitDataSyncDelegate: DeleteOutfitDataSyncDelegate,
    outfitDataSyncViewModelDelegate: OutfitDataSyncViewModelDelegate,
    userDataSyncDelegate: UserDataSyncDelegate,
    exploreSyncDelegate: ExploreSyncDelegate,
    getRecommendUserUseCase: GetRecommendUserUseCase,
    val userCardViewModelDelegate: UserCardViewModelDelegate
) : ViewModel(), OutfitDataSyncViewModelDelegate by outfitDataSyncViewModelDelegate,
    DeleteOutfitDataSyncDelegate by deleteOutfitDataSyncDelegate,
    UserDataSyncDelegate by userDataSyncDelegate,
    ExploreSyncDelegate by exploreSyncDelegate,
    UserCardViewModelDelegate by userCardViewModelDelegate {
    /**
     * Set only by setMainActivityViewModel. getFilterOutfitListCondition and loadRecommendUsers
     * read it, so calling either earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mainActivityViewModel: MainActivityViewModel
    private val feedListUseCase: GetFeedListUseCase = getFeedListUseCase
    private val feedItemTagUseCase: GetFeedItemTagUseCase = getFeedItemTagUseCase
    private val postOutfitStarUseCase: PostOutfitStarUseCase = postOutfitStarUseCase
    private val deleteFeedRemoveStarUseCase: DeleteFeedRemoveStarUseCase =
        deleteFeedRemoveStarUseCase
    private val putFeedUnDeleteOutfitUseCase: PutFeedUnDeleteOutfitUseCase = putFeedUnDeleteOutfitUseCase
    private val analyticsHelper: AnalyticsHelper = analyticsHelper
    private val followingFilterUseCase: GetFollowingFilterOutfitListUbtConditionUserCase =
        getFollowingFilterOutfitListUbtConditionUserCase
    private val recommendUserUseCase: GetRecommendUserUseCase = getRecommendUserUseCase
    /**
     * Holds the searchId of the last successful recommend-user response and is null until one
     * arrives. requestPulltoRefresh then renders it as "key=null".
     */
    private var searchId: String? = null
    var isFirstLoad: Boolean = true
    /**
     * Read once from preferences when the ViewModel is built, so a later region change in
     * preferences is not picked up here.
     */
    var region: RegionType = RegionUtils.findRegionByCode(preferenceStorage.currentAppRegion)
        private set

    /**
     * Stays empty until the coroutine in getFilterOutfitListCondition gets a success. Until then,
     * currentForYouCondition has only its own "fg=0" part to add.
     */
    private var filterCondition: String = ""

    /**
     * getUserId returns this LiveData's current value, which is null until the LiveData holds one.
     */
    val userIdLive: LiveData<String> = getFeedUserIdUseCase()
    private val languageLive: LiveData<String> = getFeedLanguageOfAppUseCase()
    private val feedQueryTrigger: MutableLiveData<GetFeedListParams> = MutableLiveData()
    /**
     * Each new params value calls the use case. switchMap then follows only that call's LiveData,
     * so an older, slower request can no longer reach feedQueryResult.
     */
    private val feedQueryLive = feedQueryTrigger.switchMap { input ->
        feedListUseCase(input)
    }
    val feedQueryResult = feedQueryLive
    private val outfitIdTrigger: MutableLiveData<String> = MutableLiveData()
    private val outfitIdLive = outfitIdTrigger.switchMap { input ->
        feedItemTagUseCase(input)
    }
    val outfitIdResult = outfitIdLive
    /**
     * Public, so callers can set it directly as well as through postOutfitStar. The star request
     * runs only while outfitLive has an active observer, because switchMap sources are inactive
     * otherwise.
     */
    val outfitTrigger: MutableLiveData<FeedOutfit> = MutableLiveData()
    val outfitLive = outfitTrigger.switchMap { input ->
        postOutfitStarUseCase(input.idOutFit)
    }
    val deleteOutfitTrigger: MutableLiveData<FeedOutfit> = MutableLiveData()
    /**
     * Like outfitLive, the unstar call happens only while deleteOutfitLive is observed.
     */
    val deleteOutfitLive = deleteOutfitTrigger.switchMap { input ->
        deleteFeedRemoveStarUseCase(input.idOutFit)
    }
    /**
     * Carries the id given to undeleteOutfit, not a page number.
     */
    private val pageTrigger: MutableLiveData<Int> = MutableLiveData()
    private val pageLive = pageTrigger.switchMap { input ->
        putFeedUnDeleteOutfitUseCase(input)
    }
    val pageResult = pageLive
    private val _listenLoadFollowerEvent: MutableLiveData<Event<ListenLoadFollowerEvent>> =
        MutableLiveData()
    private val listenLoadFollowerEvent: LiveData<Event<ListenLoadFollowerEvent>> =
        _listenLoadFollowerEvent
    /**
     * Each of these private triggers is exposed as read-only LiveData. Their setters use setValue,
     * so they must be called on the main thread.
     */
    private val userIdTrigger: MutableLiveData<Event<String>> = MutableLiveData()
    val userIdTriggerEvent: LiveData<Event<String>> = userIdTrigger
    private val openItemTrigger: MutableLiveData<Event<OpenItemScreen>> = MutableLiveData()
    val openItemResult: LiveData<Event<OpenItemScreen>> = openItemTrigger
    private val commentsTrigger: MutableLiveData<Event<FeedOutfit>> = MutableLiveData()
    val openCommentsResult: LiveData<Event<FeedOutfit>> = commentsTrigger
    private val feedClickTrigger: MutableLiveData<Event<FeedOutfit>> = MutableLiveData()
    val feedClickResult: LiveData<Event<FeedOutfit>> = feedClickTrigger
    private val clickTrigger: MutableLiveData<Event<FeedOutfit>> = MutableLiveData()
    val clickResult: LiveData<Event<FeedOutfit>> = clickTrigger
    private val emptyEventTrigger: MutableLiveData<Event<Unit>> = MutableLiveData()
    val emptyEventResult: LiveData<Event<Unit>> = emptyEventTrigger
    private val reloadTrigger: MutableLiveData<Unit?> = MutableLiveData()
    val reloadResult: LiveData<Unit?> = reloadTrigger
    /**
     * Same object as userCardModelsResource, so the cards mapped in the first init block appear
     * here and in guests.
     */
    val listFlow: LiveData<Resource<List<UserCardModel>>> = userCardModelsResource
    private val feedRequestTrigger: MutableLiveData<GetRecommendUserParameter> = MutableLiveData()
    private val feedRequestLive =
        feedRequestTrigger.switchMap { input ->
            recommendUserUseCase(input)
        }

    init {
        // Only a Success with non-null data is mapped. Loading and error emissions return early,
        // so the last card list stays in place.
        userCardModelsResource.addSource(feedRequestLive) { resource ->
            val response = (resource as? Success)?.data ?: return@addSource
            // Every card copies the response-level searchId. A user with null outfits keeps null
            // outfits, and each outfit is mapped with a null third value.
            val userCardList = response.items.map { user ->
                UserCardModel(
                    userId = user.userId,
                    userName = user.userName,
                    nickName = user.nickName,
                    isFollow = user.isFollow,
                    height = user.height,
                    badgeUrl = user.badgeUrl,
                    followerCount = user.followerCount,
                    userProfileImageUrl = user.userProfileImageUrl,
                    outfits = user.outfits?.map { outfit ->
                        UserOutfit(outfit.outfitId, outfit.sourceImageUrl, null)
                    },
                    source = user.source,
                    searchId = response.searchId,
                    rankingNumber = user.rankingNumber,
                    unit = response.unit ?: preferenceStorage.measurementSystemValue
                )
            }
            // Cards are pushed before searchId is stored. Both come from the same response, so
            // requestPulltoRefresh sees the matching key afterwards.
            updateUserCardModels(userCardList)
            searchId = response.searchId
        }
    }

    /**
     * The label depends on isNewFolLow. The condition joins the source/rank part, ending in "&",
     * with the gender/filter part, so it needs getExploreSelectGender to have run first. Example:
     * source "rec", rank 3, ALL selected, filterCondition "x=1&recency=7" gives
     * "source=rec&rank=3&fg=0&recency=7".
     */
    fun requestFolLow(
        userCardModel: UserCardModel,
        isNewFolLow: Boolean = false
    ) {
        val label =
            if (isNewFolLow)
                "Explore-Following-NewUser"
            else "Explore-Following"

        val analyticsEvent = ContentInteraction(
            source = label,
            actionOn = "RecommendUser_List",
            objectType = ObjectType.USER.type,
            objectName = userCardModel.nickName,
            objectId = userCardModel.userId.toString(),
            condition = buildSourceParamValue(userCardModel, appendAmpersand = true) + currentForYouCondition(),
            attributionToken = "key=${userCardModel.searchId}"
        )

        analyticsHelper.trackEvent(analyticsEvent)
    }

    /**
     * Wraps the id in a new Event for observers of userIdTriggerEvent.
     */
    fun onUserIdClick(userId: String) {
        userIdTrigger.setValue(Event(userId))
    }

    fun editOutFit(actionOn: String, outfitId: String) {
        analyticsHelper.trackEvent(
            UserInteraction(
                source = "Explore-Following",
                actionOn = actionOn,
                objectType = ObjectType.OUTFIT.type,
                objectId = outfitId
            )
        )
    }

    /**
     * Sends the same fields as handleSingleClickEvent but adds ActionType.DOUBLE_TAP, so the two
     * taps can be told apart.
     */
    fun handleDoubleTapEvent(outfit: FeedOutfit) {
        analyticsHelper.trackEvent(
            UserInteraction(
                actionType = ActionType.DOUBLE_TAP,
                source = "Explore-Following",
                actionOn = "BtnFaves",
                objectType = ObjectType.OUTFIT.type,
                objectName = outfit.sourceImageUrl,
                objectId = outfit.idOutFit.toString()
            )
        )
    }

    /**
     * Sends only the image URL as objectName, with no objectId.
     */
    fun onFollowingSelectItem(
        actionOn: String,
        outfit: FeedOutfit
    ) {
        analyticsHelper.trackEvent(
            UserInteraction(
                source = "Explore-Following",
                actionOn = actionOn,
                objectType = ObjectType.OUTFIT.type,
                objectName = outfit.sourceImageUrl
            )
        )
    }

    fun onFollowingScreenClick() {
        analyticsHelper.trackEvent(
            UserInteraction(
                source = "Explore-Following",
                actionOn = "TxtNickName",
                objectType = ObjectType.OUTFIT.type
            )
        )
    }

    fun editOffit(outfit: FeedOutfit) {
        analyticsHelper.trackEvent(
            UserInteraction(
                source = "Explore-Following",
                actionOn = "CtnOutfitPhotoList",
                objectType = ObjectType.OUTFIT.type,
                objectName = outfit.sourceImageUrl,
                objectId = outfit.idOutFit.toString()
            )
        )
    }

    fun requestFollowingFindPeopleButton(outfitId: String) {
        analyticsHelper.trackEvent(
            UserInteraction(
                source = "Explore-Following",
                actionOn = "BtnTagBalloon",
                objectType = ObjectType.OUTFIT.type,
                objectId = outfitId
            )
        )
    }

    fun requestFollowingFindPeople() {
        analyticsHelper.trackEvent(
            UserInteraction(
                source = "Explore-Following-NewUser",
                actionOn = "BtnFindPeople",
                objectType = ObjectType.OUTFIT.type
            )
        )
    }

    fun clickFollowLow() {
        analyticsHelper.trackEvent(
            UserInteraction(
                source = "Explore-Following",
                actionOn = "BtnViewMore",
                objectType = ObjectType.OUTFIT.type
            )
        )
    }

    /**
     * Uses the searchId stored by the recommend-user init block.
     */
    fun requestPulltoRefresh() {
        analyticsHelper.trackEvent(
            PullToRefreshInteraction(
                source = "Explore-Following",
                actionOn = "BtnPullToRefresh",
                attributionToken = "key=$searchId"
            )
        )
    }

    fun trackShareButton() {
        analyticsHelper.trackEvent(
            UserInteraction(
                source = "Explore-Following",
                actionOn = "Outfit_ShareButton"
            )
        )
    }

    // The gender part of the condition is replaced by "fg=0" when all genders or both kids and baby are selected.
    private fun currentForYouCondition(): String {
        // && binds tighter than ||, so this is "ALL, or both KIDS and BABY". It reads the lateinit
        // gender list and throws if getExploreSelectGender has not run.
        val isAllKidsOrBaby =
            exploreSelectGender.contains(OutfitGender.ALL.value) ||
                exploreSelectGender.contains(OutfitGender.KIDS.value) && exploreSelectGender.contains(
                OutfitGender.BABY.value
            )
        if (isAllKidsOrBaby) {
            // This keeps everything from "&recency=" onward when filterCondition holds that
            // marker. If it is missing, only "fg=0" is returned.
            val endIndex = filterCondition.indexOf("&recency=")
            // Example: filterCondition "x=1&recency=7" becomes "fg=0&recency=7", and "x=1" alone
            // becomes "fg=0".
            return "fg=0" + if (endIndex >= 0) filterCondition.substring(endIndex) else ""
        }
        // Without that gender case, the loaded condition is returned unchanged, or empty before it
        // loads.
        return filterCondition
    }

    fun onOutfitClick(feedOutfit: FeedOutfit) {
        clickTrigger.setValue(Event(feedOutfit))
    }

    fun onFeedOutfitClick(feedOutfit: FeedOutfit) {
        feedClickTrigger.setValue(Event(feedOutfit))
    }

    fun trackOutfitAction(actionOn: String, outfitId: String) {
        analyticsHelper.trackEvent(
            UserInteraction(
                source = "Explore-Following",
                actionOn = actionOn,
                objectType = ObjectType.OUTFIT.type,
                objectId = outfitId
            )
        )
    }

    fun handleSingleClickEvent(outfitFeed: FeedOutfit) {
        analyticsHelper.trackEvent(
            UserInteraction(
                source = "Explore-Following",
                actionOn = "BtnFaves",
                objectType = ObjectType.OUTFIT.type,
                objectName = outfitFeed.sourceImageUrl,
                objectId = outfitFeed.idOutFit.toString()
            )
        )
    }

    fun onListenLoadFollower(listenLoadFollowerEvent: ListenLoadFollowerEvent) {
        _listenLoadFollowerEvent.setValue(Event(listenLoadFollowerEvent))
    }

    /** Opens the comments of [feedOutfit]. */
    fun openComments(feedOutfit: FeedOutfit) {
        commentsTrigger.setValue(Event(feedOutfit))
    }

    fun onOpenItemScreen(openItemScreen: OpenItemScreen) {
        openItemTrigger.setValue(Event(openItemScreen))
    }

    /**
     * Storing the activity view model also starts the filter-condition load, because that load
     * reads its region list.
     */
    fun setMainActivityViewModel(viewModel: MainActivityViewModel) {
        this.mainActivityViewModel = viewModel
        getFilterOutfitListCondition()
    }

    fun getFilterOutfitListCondition() {
        // Runs in viewModelScope, so the load is cancelled when the ViewModel is cleared. A
        // non-success result leaves the previous filterCondition. Two overlapping calls both write
        // the field, and the one that finishes last wins.
        viewModelScope.launch {
            val result = followingFilterUseCase(mainActivityViewModel.selectedRegionList)
            if (result is Success<*>) {
                filterCondition = result.data as String
            }
        }
    }

    // Rank is left out when excludeRank is set; appendAmpersand adds a trailing "&" after the rank.
    fun buildSourceParamValue(
        userCardModel: UserCardModel,
        excludeRank: Boolean = false,
        appendAmpersand: Boolean = false
    ): String {
        // The source part carries its own trailing "&" so the rank can follow directly.
        val section =
            if (userCardModel.source != null)
                "${userCardModel.source}&"
            else null

        val key =
            if (userCardModel.rankingNumber != null)
                "rank=${userCardModel.rankingNumber}"
            else null
        // Example: source "feed", rank 2 and appendAmpersand give "source=feed&rank=2&". Setting
        // excludeRank gives "source=feed&" instead.
        return "source=$section" + if (!excludeRank) {
            key + if (!appendAmpersand) {
                ""
            } else {
                "&"
            }
        } else {
            ""
        }
    }

    /**
     * Filled by getExploreSelectGender, which loadRecommendUsers also calls.
     * currentForYouCondition and getSelectedGenderValue read it.
     */
    private lateinit var exploreSelectGender: List<Int>

    fun clearFollowingFlag() {
        preferenceStorage.followingRedDotFlag = false
    }

    fun triggerEmptyEvent() {
        emptyEventTrigger.setValue(Event(Unit))
    }

    /**
     * Reaches the use case only while deleteOutfitLive is observed.
     */
    fun removeOutfitStar(outfit: FeedOutfit) {
        deleteOutfitTrigger.setValue(outfit)
    }

    fun loadFeedItemTag(idOutfit: String) {
        outfitIdTrigger.setValue(idOutfit)
    }

    /**
     * The argument is sent as maxFeedDateTime. queryMoreFeeds passes null for the first page and
     * nextMaxFeedDatetime from the last response after that.
     */
    fun loadFeedList(lastOutfitId: Long?) {
        feedQueryTrigger.setValue(GetFeedListParams(maxFeedDateTime = lastOutfitId))
    }

    fun postOutfitStar(outfit: FeedOutfit) {
        outfitTrigger.setValue(outfit)
    }

    fun undeleteOutfit(id: Int) {
        pageTrigger.setValue(id)
    }

    /**
     * Needs setMainActivityViewModel first, and it refreshes the stored gender list as a side
     * effect.
     */
    fun loadRecommendUsers(page: Int) {
        val regionValues = mainActivityViewModel.selectedRegionList.map { it.value }
        val genders = getExploreSelectGender()
        // The gender is null in the same case where currentForYouCondition writes "fg=0".
        // Otherwise the first stored gender is used, so at least one must be stored.
        val gender =
            if (!genders.contains(OutfitGender.ALL.value) &&
                (!genders.contains(OutfitGender.KIDS.value) || !genders.contains(OutfitGender.BABY.value))
            ) genders[0] else null
        feedRequestTrigger.setValue(
            GetRecommendUserParameter(regionValues, gender, getRecommendUserOption(), page = page)
        )
    }

    /**
     * Returns the LiveData's current value, which is null until it holds one.
     */
    fun getLanguage(): String? {
        return languageLive.value
    }

    fun getUserId(): String? {
        return userIdLive.value
    }

    fun getPreferenceOption(): Int {
        return preferenceStorage.outfitFilterRecency
    }

    fun getRecommendUserOption(): Int {
        return preferenceStorage.userFilterRecency
    }

    // Reads the stored gender selection and keeps it for the analytics conditions.
    fun getExploreSelectGender(): List<Int> {
        // Anonymous users read a fixed guest key. Signed-in users use filterGenderUserId itself as
        // the key.
        val key =
            if (preferenceStorage.isAnonymousUser) "KEY_GUEST_OUTFIT_GENDERS"
            else preferenceStorage.filterGenderUserId
        // Each stored string is parsed with toInt, so a non-numeric entry throws
        // NumberFormatException. The list keeps the set's iteration order, and that order decides
        // which gender is first.
        val genders = preferenceStorage.getStringSet(key).toList().map { it.toInt() }
        exploreSelectGender = genders
        return genders
    }

    fun getSelectedGenderValue(): Int {
        // ALL alone is not special here. A list holding only ALL's value returns it through index
        // 0, while KIDS plus BABY returns Gender.ALL.value.
        if (exploreSelectGender.contains(OutfitGender.BABY.value) &&
            exploreSelectGender.contains(OutfitGender.KIDS.value)
        ) {
            return Gender.ALL.value
        }
        // Throws on an empty selection.
        return exploreSelectGender[0]
    }

    /**
     * Paging state of the following feed: the outfits loaded so far, the signed-in user's
     * following count from the last response, and the cursor of the next page.
     */
    val isLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Filled only by the init block below. Its source receives pages only while feeds has an
     * active observer.
     */
    val feeds: MediatorLiveData<List<FeedOutfit>> = MediatorLiveData()
    val followingCount: MutableLiveData<Int> = MutableLiveData()
    /**
     * Any non-success emission, such as loading, maps to an empty list.
     */
    val guests: LiveData<List<UserCardModel>>? = listFlow.map { (it as? Success)?.data.orEmpty() }
    /**
     * 0 means nothing has been requested yet, and 1 is the first page.
     */
    var page: Int = 0
        private set
    /**
     * nextMaxFeedDatetime from the last success, passed as the next page's maxFeedDateTime.
     */
    private var nextCursor: Long? = null
    /**
     * Starts true so the first query always goes out.
     */
    private var hasNextPage = true
    /** A refused feed page, shown as the other feeds show their API errors. */
    val feedError: MutableLiveData<Event<Throwable>> = MutableLiveData()

    /**
     * Must stay below the properties it uses. Kotlin runs initializers in declaration order, so
     * feeds, isLoading and feedError would still be null if this block moved above them.
     */
    init {
        // Each response appends its outfits, unless it answers the first page, which replaces them.
        feeds.addSource(feedQueryResult) { resource ->
            isLoading.value = resource.isLoading
            (resource as? ErrorResource)?.let { feedError.value = Event(it.throwable) }
            val response = (resource as? Success)?.data ?: return@addSource
            // page is read when the response arrives. Example: at page 1 the list is replaced, and
            // at page 3 the new outfits are appended to the existing ones.
            feeds.value = if (page <= 1) response.outfitList else feeds.value.orEmpty() + response.outfitList
            followingCount.value = response.followingCount
            // Both paging values come from the same success, keeping the cursor in step with the
            // flag.
            hasNextPage = response.nextPageFlag
            nextCursor = response.nextMaxFeedDatetime
        }
    }

    /**
     * Always asks for page 1.
     */
    fun queryRecommendUser() {
        // The regions come from the activity view model, so nothing is asked before it is set.
        if (::mainActivityViewModel.isInitialized) loadRecommendUsers(1)
    }

    /** Asks for the next feed page; nothing is asked once the last page has come. */
    fun queryMoreFeeds() {
        // At page 0 the query always goes ahead. Example: page 2 with hasNextPage false returns
        // without a request.
        if (page > 0 && !hasNextPage) return
        // page advances before the request, so page 1 sends a null cursor and later pages send
        // nextCursor.
        page++
        loadFeedList(if (page == 1) null else nextCursor)
    }

    /**
     * The old outfits stay visible until the page-1 response replaces them in the feed init block.
     */
    fun refreshFeeds() {
        page = 0
        hasNextPage = true
        nextCursor = null
        queryMoreFeeds()
    }

    /** Stars or unstars the outfit at [position]; the outfit id must match the one shown there. */
    fun favorite(outfitId: String, position: Int, wanted: Boolean) {
        // A stale position or mismatched id does nothing. Example: position 4 in a three-item list
        // makes getOrNull return null.
        val outfit = feeds.value?.getOrNull(position)?.takeIf { it.idOutFit.toString() == outfitId } ?: return
        // Goes through the star triggers, so the request runs only while the matching LiveData is
        // observed.
        if (wanted) postOutfitStar(outfit) else removeOutfitStar(outfit)
    }

    /** Follows the user who posted [outfit], through the user card follow action. */
    fun followOutfit(outfit: FeedOutfit, position: Int) {
        // An outfit without a user does nothing.
        val user = outfit.user ?: return
        // Only the fields the outfit's user carries are copied, and the rest are fixed.
        val card = UserCardModel(
            userId = user.id, userName = user.userName, nickName = user.nickName.orEmpty(), isFollow = false,
            badgeUrl = null, followerCount = 0, userProfileImageUrl = user.user_profile_image_url, outfits = null,
            unit = preferenceStorage.measurementSystemValue
        )
        viewModelScope.launch {
            // onFollowClicked returns a flow, and each Success with data is passed to
            // updateFollow. Collection stops when viewModelScope is cancelled.
            onFollowClicked(card).collect { resource -> (resource as? Success)?.data?.let { updateFollow(it) } }
        }
    }

}
