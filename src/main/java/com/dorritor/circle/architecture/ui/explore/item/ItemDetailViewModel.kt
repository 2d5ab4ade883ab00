/*
 * Backs an item detail screen by turning values posted into private MutableLiveData parameters
 * into use-case results through switchMap, and by exposing one-shot UI events wrapped in Event.
 * The combined item-detail result and the paged similar-outfit result are both fed into the
 * delegated outfitCardModelsResource, from the second init block. Their observers also update the
 * shared itemDetail, currentPage and hasNextPage fields. Anonymous users are routed to a login
 * prompt before star or action events are posted, and analytics calls go through analyticsHelper.
 * The remaining overrides hand each call straight to the delegate objects the class is built from.
 */
package com.dorritor.circle.architecture.ui.explore.item

import android.webkit.URLUtil

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.recyclerview.widget.RecyclerView

import com.dorritor.circle.architecture.analytics.ActionType
import com.dorritor.circle.architecture.data.entities.response.PostOutfitStarResponse
import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage
import com.dorritor.circle.architecture.extension.addResource
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardModel
import com.dorritor.circle.data.model.AvailableColorItems
import com.dorritor.circle.data.model.ItemDetail
import com.dorritor.circle.data.model.SimilarItem
import com.dorritor.circle.ui.base.firebase.definition.ObjectType

import com.dorritor.circle.architecture.ui.explore.video.VideoListDataModel

import kotlinx.coroutines.flow.Flow

import com.dorritor.circle.architecture.data.share.DeleteOutfitData
import com.dorritor.circle.architecture.data.share.DeleteOutfitDataSyncDelegate
import com.dorritor.circle.architecture.data.share.DeleteTipsData
import com.dorritor.circle.architecture.data.share.ItemDataSyncDelegate
import com.dorritor.circle.architecture.data.share.OutfitStarInfo
import com.dorritor.circle.architecture.data.share.ItemPinInfo

import app.support.ApiErrorMapper

import usecase.AnonymousUserLiveMapper

import com.dorritor.circle.architecture.analytics.AnalyticsHelper

import analyticsevent.AnalyticsEvent
import analyticsevent.ContentImpression

import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.ResourceSuccess
import com.dorritor.circle.architecture.common.dataOrDefault

import com.dorritor.circle.architecture.ui.match.edit.UpdateStatus

import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardViewModelDelegate
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardPayload

import com.dorritor.circle.architecture.domain.usecases.explore.item.DeleteItemDetailStarCountDownUseCase
import com.dorritor.circle.architecture.domain.usecases.explore.item.DeleteOutfitUseCase
import com.dorritor.circle.architecture.domain.usecases.explore.item.GetAllItemDetailParams
import com.dorritor.circle.architecture.domain.usecases.explore.item.GetAllItemDetailUseCase
import com.dorritor.circle.architecture.domain.usecases.explore.item.GetFirstPinFlagUseCase
import com.dorritor.circle.architecture.domain.usecases.explore.item.GetItemDetailSimilarOutfitsUseCase
import com.dorritor.circle.architecture.domain.usecases.explore.item.GetUserIdUseCase
import com.dorritor.circle.architecture.domain.usecases.explore.item.ItemDetailSimilarParams
import com.dorritor.circle.architecture.domain.usecases.explore.item.PostItemDetailStarCountUpUseCase
import com.dorritor.circle.architecture.domain.usecases.explore.item.PutFirstPinFlagUseCase

import com.dorritor.circle.architecture.domain.usecases.user.GetIsCurrentAnonymousUser

import com.dorritor.circle.ui.base.appsflyer.AFService

/**
 * Implements the three delegate interfaces with Kotlin `by` delegation and also writes explicit
 * overrides that forward to the same delegate instances; getUserIdUseCase is not stored and is
 * used only to build userId during construction.
 */
class ItemDetailViewModel(
    private val getAllItemDetailUseCase: GetAllItemDetailUseCase,
    private val deleteItemDetailStarCountDownUseCase: DeleteItemDetailStarCountDownUseCase,
    private val deleteOutfitUseCase: DeleteOutfitUseCase,
    private val getItemDetailSimilarOutfitsUseCase: GetItemDetailSimilarOutfitsUseCase,
    private val postItemDetailStarCountUpUseCase: PostItemDetailStarCountUpUseCase,
    private val getIsCurrentAnonymousUser: GetIsCurrentAnonymousUser,
    private val analyticsHelper: AnalyticsHelper,
    private val outfitCardViewModelDelegate: OutfitCardViewModelDelegate,
    private val itemDataSyncDelegate: ItemDataSyncDelegate,
    private val putFirstPinFlagUseCase: PutFirstPinFlagUseCase,
    private val getFirstPinFlagUseCase: GetFirstPinFlagUseCase,
    private val preferenceStorage: SharedPreferenceStorage,
    getUserIdUseCase: GetUserIdUseCase,
    private val deleteOutfitDataSyncDelegate: DeleteOutfitDataSyncDelegate
) : ViewModel(),
    OutfitCardViewModelDelegate by outfitCardViewModelDelegate,
    ItemDataSyncDelegate by itemDataSyncDelegate,
    DeleteOutfitDataSyncDelegate by deleteOutfitDataSyncDelegate {

    /**
     * Set by the itemDetailAllResult observer each time a full detail result arrives, and stays
     * null until the first one.
     */
    var itemDetail: ItemDetail? = null

    /**
     * Wrapping Unit in Event gives each refresh a distinct value; the only setter here is
     * refresh(), which the first init block calls once.
     */
    private val refreshTrigger = MutableLiveData<Event<Unit>>()

    /**
     * Get Anonymous user status
     */
    val isAnonymousUser = refreshTrigger.switchMap {
        AnonymousUserLiveMapper.map(getIsCurrentAnonymousUser)
    }

    /**
     * Both init observers advance currentPage when a response reports nextPageFlag, and
     * hasNextPage holds the flag from the latest response; for example, a first response with
     * nextPageFlag true leaves hasNextPage true and currentPage at 2, and a later false response
     * leaves the page at 2.
     */
    var currentPage = 1
    var hasNextPage = false

    /**
     * Each outfit id posted by postDeleteOutfitId starts deleteOutfitUseCase through
     * deleteOutfitResult, as long as that result is observed.
     */
    private val deleteOutfitParams = MutableLiveData<Int>()

    private val itemDetailAllParams = MutableLiveData<GetAllItemDetailParams>()
    /**
     * switchMap drops the previous use-case LiveData whenever new params are posted, so only the
     * most recent request's results reach observers and the outfit-card resource.
     */
    val itemDetailAllResult = itemDetailAllParams.switchMap {
        getAllItemDetailUseCase(it)
    }

    private val itemDetailSimilarParams = MutableLiveData<ItemDetailSimilarParams>()
    /**
     * Kept private because it is consumed only by the first init block, which appends its pages to
     * the outfit-card resource.
     */
    private val similarOutfitsResult = itemDetailSimilarParams.switchMap {
        getItemDetailSimilarOutfitsUseCase(it)
    }

    /**
     * Read-only view of the delegate's resource, which both init observers write into.
     */
    val outfitCardsResult: LiveData<Resource<List<OutfitCardModel>>> = outfitCardModelsResource

    val addStarParams = MutableLiveData<Pair<Int, ItemDetail>>()
    /**
     * The use case is called with only the position element of the posted pair.
     */
    val addStarResult = addStarParams.switchMap { (position, itemDetail) ->
        postItemDetailStarCountUpUseCase(position)
    }

    val removeStarParams = MutableLiveData<Pair<Int, ItemDetail>>()
    val removeStarResult = removeStarParams.switchMap { (position, itemDetail) ->
        deleteItemDetailStarCountDownUseCase(position)
    }

    val deleteOutfitResult = deleteOutfitParams.switchMap { outfitId ->
        deleteOutfitUseCase(outfitId)
    }
    private val dialogVisible = MutableLiveData<Boolean>()
    /**
     * hideDialog posts false here, and that value is passed to putFirstPinFlagUseCase once the
     * result is observed.
     */
    val hideDialogLiveData = dialogVisible.switchMap {
        putFirstPinFlagUseCase(it)
    }

    private val reloadEvent = MutableLiveData<Unit>()

    /**
     * Each postReload sets the same Unit value again, which still re-runs the mapper and re-reads
     * the first pin flag.
     */
    val isStarredEvent = reloadEvent.switchMap {
        AnonymousUserLiveMapper.map(getFirstPinFlagUseCase)
    }


    /**
     * Built once at construction; currentUserId returns whatever value this LiveData holds at the
     * time of the call, or null if it has none.
     */
    private val userId = AnonymousUserLiveMapper.map(getUserIdUseCase)

    val currentUserId: String?
        get() = userId.value

    /** User interaction for similar items */
    private val similarItemClicks = MutableLiveData<Event<SimilarItem>>()
    val similarItemClickEvents: LiveData<Event<SimilarItem>> = similarItemClicks

    /** Login prompt events, carrying the screen name */
    private val itemDetailLogEvents = MutableLiveData<Event<String>>()
    val itemDetailLogResults: LiveData<Event<String>> = itemDetailLogEvents

    /** Video list events */
    private val videoListEvents = MutableLiveData<Event<VideoListDataModel>>()
    val videoListResults: LiveData<Event<VideoListDataModel>> = videoListEvents

    /** Brand page url events */
    private val brandPageEvents = MutableLiveData<ItemDetail>()
    /**
     * Not wrapped in Event, so a new observer receives the last ItemDetail again as standard
     * LiveData behaviour.
     */
    val brandPageResults: MutableLiveData<ItemDetail> = brandPageEvents

    /** Available colors events */
    private val availableColorEvents = MutableLiveData<Event<AvailableColorItems>>()
    val availableColorResults: MutableLiveData<Event<AvailableColorItems>> = availableColorEvents

    /** User name and action events */
    private val userNameEvents = MutableLiveData<Event<String>>()
    /**
     * Pair of action event name and item id, in that order, set by postActionEvent.
     */
    private val actionEventsPair = MutableLiveData<Event<Pair<String, String>>>()
    val actionResults: LiveData<Event<Pair<String, String>>> = actionEventsPair
    val userNameResults: LiveData<Event<String>> = userNameEvents

    /**
     * Kotlin runs property initializers and init blocks in source order, so refreshTrigger already
     * exists here, and isAnonymousUser has a trigger value before any observer attaches.
     */
    init {
        refresh()
    }

    private fun refresh() {
        refreshTrigger.value = Event(Unit)
    }

    /**
     * The action name depends on isStar. objValue joins brand and product with a space, and ctnId
     * is the position as text, so position 3 is logged as "3".
     */
    private fun logStarAction(isStar: Boolean, position: Int, itemDetail: ItemDetail) {
        analyticsHelper.trackEvent(
            interaction = AnalyticsEvent(
                actionType = ActionType.DOUBLE_TAP,
                screen = "ItemDetail",
                action = if (isStar) "BtnItemStar" else "BtnItemUnstar",
                objType = ObjectType.ITEM.type,
                objValue = "${itemDetail.brandName} ${itemDetail.productName}",
                ctnId = position.toString()
            )
        )
    }

    /**
     * Similar items analytics
     */
    private fun logSimilarItemImpression(
        itemIdPfItem: String,
        position: Int,
        item: SimilarItem
    ) {
        // Uses the item id string as ctnId and the adapter position as the sorting value.
        analyticsHelper.trackEvent(
            interaction = ContentImpression(
                screen = "ItemDetail",
                action = "CtnSimilarItemList",
                objType = ObjectType.ITEM.type,
                objValue = "${item.brandName} ${item.productName}",
                ctnId = itemIdPfItem,
                sorting = position
            )
        )
    }

    /**
     * Unlike the impression log, no sorting position is sent, and ctnId comes from idPfItem.
     */
    private fun logSimilarItemClick(item: SimilarItem) {
        analyticsHelper.trackEvent(
            interaction = AnalyticsEvent(
                screen = "ItemDetail",
                action = "CtnSimilarItemList",
                objType = ObjectType.ITEM.type,
                objValue = "${item.brandName} ${item.productName}",
                ctnId = "${item.idPfItem}"
            )
        )
    }

    private fun postSimilarItemClick(item: SimilarItem) {
        similarItemClicks.value = Event(item)
    }

    fun hideDialog() {
        dialogVisible.value = false
    }

    fun postDeleteOutfitId(outfitId: Int) {
        deleteOutfitParams.value = outfitId
    }

    fun postAllItemDetailParams(getAllItemDetailParams: GetAllItemDetailParams) {
        itemDetailAllParams.value = getAllItemDetailParams
    }

    fun postItemDetailSimilarParams(itemDetailSimilarParams: ItemDetailSimilarParams) {
        this.itemDetailSimilarParams.value = itemDetailSimilarParams
    }

    fun postRemoveStar(position: Int, itemDetail: ItemDetail) {
        removeStarParams.value = Pair(position, itemDetail)
    }

    fun postAddStar(position: Int, itemDetail: ItemDetail) {
        addStarParams.value = Pair(position, itemDetail)
    }

    fun postReload() {
        reloadEvent.value = Unit
    }

    fun showLoginPrompt() {
        itemDetailLogEvents.value = Event("ItemDetail")
    }

    fun postAvailableColors(availableColorItems: AvailableColorItems) {
        availableColorEvents.value = Event(availableColorItems)
    }

    /**
     * Returns the list only when the current resource is a ResourceSuccess; a loading or error
     * resource, or no value at all, yields an empty list.
     */
    fun getLoadedOutfitCardModels(): List<OutfitCardModel> {
        val resource = outfitCardModelsResource.value as? ResourceSuccess<List<OutfitCardModel>>
        return resource?.data ?: emptyList()
    }

    fun onStarClicked(itemDetail: ItemDetail, position: Int) {
        // dataOrDefault(false) compared with true means an unset or failed anonymous status is
        // treated as a signed-in user.
        if (isAnonymousUser.value?.dataOrDefault(false) == true) {
            showLoginPrompt()
            return
        }

        // The star log is sent as a star action even when the item is already starred, but the
        // count-up request below only runs when starFlag is false.
        logStarAction(true, position, itemDetail)

        // Only count up when not starred yet
        if (!itemDetail.starFlag) postAddStar(position, itemDetail)
    }

    /**
     * Has no anonymous check and does not change itemDetail.starFlag; the flag read here decides
     * both the request and the logged action, so a starred item posts a removal and logs an
     * unstar.
     */
    fun toggleStar(itemDetail: ItemDetail, position: Int) {
        val isStar = !itemDetail.starFlag

        if (itemDetail.starFlag) postRemoveStar(position, itemDetail)
        else postAddStar(position, itemDetail)

        logStarAction(isStar, position, itemDetail)
    }

    fun onBrandPageClicked(itemDetail: ItemDetail) {
        // Null, empty or malformed brand URLs are ignored, so no brand page event is emitted for
        // them.
        if (URLUtil.isValidUrl(itemDetail.brandPageUrl)) {
            brandPageEvents.value = itemDetail
        }
    }

    fun onSimilarItemClicked(item: SimilarItem) {
        // The analytics click is logged before the click event is posted to observers.
        logSimilarItemClick(item)
        postSimilarItemClick(item)
        val bundle = HashMap<String, Any>()
        bundle["af_content_id"] =
            AFService.getContentId(item.category2Id, item.gender)
        bundle["af_content_type"] = item.brandName
    }

    /**
     * postActionEvent is public and skips this anonymous-user gate, so callers that need the login
     * check must come through here.
     */
    fun onActionClicked(actionEventName: String, itemId: String) {
        // Anonymous users are asked to log in first
        if (isAnonymousUser.value?.dataOrDefault(false) == true) {
            showLoginPrompt()
            return
        }
        postActionEvent(actionEventName, itemId)
    }

    fun postActionEvent(actionEventName: String, itemId: String) {
        actionEventsPair.value = Event(Pair(actionEventName, itemId))
    }

    fun postUserName(userName: String) {
        userNameEvents.value = Event(userName)
    }

    /**
     * Walks the attached child views in layout order and logs an impression for each similar item
     * seen for the first time, marking hasLogged on the shared SimilarItem so it is logged at most
     * once per list instance.
     */
    fun logVisibleSimilarItems(recyclerView: RecyclerView, similarItemList: List<SimilarItem>) {
        if (similarItemList.isEmpty()) return

        // Log views
        for (i in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(i)
            val itemPosition = recyclerView.getChildAdapterPosition(child)
            // A negative position, such as RecyclerView.NO_POSITION during layout changes, or one
            // past the list end stops the whole loop rather than skipping that child.
            if (itemPosition < 0 || itemPosition >= similarItemList.size) break

            val item = similarItemList[itemPosition]

            if (item.hasLogged) continue

            // Stops at the first child whose bottom lies past the value from
            // ApiErrorMapper.getScreenHeight(); for example, with children at positions 0 to 3
            // where child 2 crosses that bound, only 0 and 1 are logged.
            if (child.bottom > ApiErrorMapper.getScreenHeight()) break

            item.hasLogged = true
            logSimilarItemImpression(item.idPfItem.toString(), itemPosition, item)
        }

    }

    fun postVideoList(videoListDataModel : VideoListDataModel){
        videoListEvents.value = Event(videoListDataModel)
    }

    /**
     * This and the following overrides forward to the same delegate objects named in the `by`
     * clauses, so behaviour comes entirely from those delegates.
     */
    override val navigateToGalroLio: LiveData<Event<OutfitCardPayload>>
        get() = outfitCardViewModelDelegate.navigateToGalroLio

    override val navigate2SignInAction: LiveData<Event<Unit>>
        get() = outfitCardViewModelDelegate.navigate2SignInAction

    override fun navigate2SignIn() {
        outfitCardViewModelDelegate.navigate2SignIn()
    }

    override suspend fun isUserLogin(): Resource<Boolean> {
        return outfitCardViewModelDelegate.isUserLogin()
    }

    override fun navigate2GalroLio(outfitCardModel: OutfitCardModel) {
        outfitCardViewModelDelegate.navigate2GalroLio(outfitCardModel)
    }

    override fun updateOutfitStarState(outfitStarInfo: OutfitStarInfo) {
        outfitCardViewModelDelegate.updateOutfitStarState(outfitStarInfo)
    }

    override fun increaseOutfitStar(outfitId: Int): Flow<Resource<PostOutfitStarResponse>> {
        return outfitCardViewModelDelegate.increaseOutfitStar(outfitId)
    }

    override fun navigate2GalroLio(outfitCardPayload: OutfitCardPayload) {
        outfitCardViewModelDelegate.navigate2GalroLio(outfitCardPayload)
    }


    override fun updateStarSuccessAction(isSuccess: Boolean) {
        outfitCardViewModelDelegate.updateStarSuccessAction(isSuccess)
    }

    override fun addAllOutfitCardModels(outfitCardModels: List<OutfitCardModel>) {
        outfitCardViewModelDelegate.addAllOutfitCardModels(outfitCardModels)
    }

    override fun updateOutfitCardModels(outfitCardModels: List<OutfitCardModel>) {
        outfitCardViewModelDelegate.updateOutfitCardModels(outfitCardModels)
    }

    override val deleteOutfit: LiveData<DeleteOutfitData>
        get() = deleteOutfitDataSyncDelegate.deleteOutfit

    override val deleteTips: LiveData<DeleteTipsData>
        get() = deleteOutfitDataSyncDelegate.deleteTips


    override val pinSuccessEvent: LiveData<Boolean>
        get() = itemDataSyncDelegate.pinSuccessEvent

    override fun updatePinSuccess(status: Boolean) {
        itemDataSyncDelegate.updatePinSuccess(status)
    }

    override val updateHideTutorial: LiveData<Boolean>
        get() = itemDataSyncDelegate.updateHideTutorial

    override val updatePinEvent: LiveData<ItemPinInfo>
        get() = itemDataSyncDelegate.updatePinEvent

    override val updateMyCloset: LiveData<UpdateStatus>
        get() = itemDataSyncDelegate.updateMyCloset

    override fun updatePin(idPfItem: ItemPinInfo) {
        itemDataSyncDelegate.updatePin(idPfItem)
    }

    override fun updateMyCloset(updateStatus: UpdateStatus) {
        itemDataSyncDelegate.updateMyCloset(updateStatus)
    }

    override fun updateHideTutorial(status: Boolean) {
        itemDataSyncDelegate.updateHideTutorial(status)
    }

    override val unDeleteOutfit: LiveData<DeleteOutfitData>
        get() = deleteOutfitDataSyncDelegate.unDeleteOutfit

    override fun deleteOutfitId(deleteOutfitData: DeleteOutfitData) {
        deleteOutfitDataSyncDelegate.deleteOutfitId(deleteOutfitData)
    }

    override fun deleteTipsId(deleteTipsData: DeleteTipsData) {
        deleteOutfitDataSyncDelegate.deleteTipsId(deleteTipsData)
    }


    /**
     * Must stay below the declarations of similarOutfitsResult and itemDetailAllResult, because
     * init blocks run in source order and those fields would still be null above them.
     */
    init {
        outfitCardModelsResource.addResource(
            similarOutfitsResult,
            observer = {
                it.apply {
                    // Paging state is updated before the models are built, so currentPage already
                    // points at the next page when the cards are added.
                    hasNextPage = nextPageFlag
                    if (hasNextPage) currentPage++
                }
                val outfitCardModels = it.similarOutfits?.map {
                    OutfitCardModel(
                        outfitId = it.idOutFit,
                        imageUrl = it.sourceImageURL,
                        commentCount = it.commentCount.toInt(),
                        starCount = it.starCount.toInt(),
                        isStared = it.starFlag,
                        hideComment = it.hideComment,
                        hideStar = it.hideStar,
                        nickname = it.userApp.nickname,
                        caption = it.caption
                    )
                } ?: emptyList()

                addAllOutfitCardModels(outfitCardModels)
            })

        outfitCardModelsResource.addResource(
            itemDetailAllResult,
            observer = { allPayloadData ->
                allPayloadData.itemDetail.apply {
                    // Inside apply, this is the response's item detail, which is copied into the
                    // class-level itemDetail field.
                    itemDetail = this
                }

                allPayloadData.galroLio.let {
                    // Also advances currentPage, so a full detail load whose response reports more
                    // pages moves the counter past page 1 as well.
                    it.apply {
                        hasNextPage = nextPageFlag
                        if (hasNextPage) currentPage++
                    }
                    val outfitCardModels = it.similarOutfits?.map {
                        OutfitCardModel(
                            outfitId = it.idOutFit,
                            imageUrl = it.sourceImageURL,
                            commentCount = it.commentCount.toInt(),
                            starCount = it.starCount.toInt(),
                            isStared = it.starFlag,
                            hideComment = it.hideComment,
                            hideStar = it.hideStar,
                            nickname = it.userApp.nickname,
                            caption = it.caption
                        )
                    } ?: emptyList()

                    // Replaces the card list instead of appending, so a full detail load resets
                    // the cards to its first page of outfits.
                    updateOutfitCardModels(outfitCardModels)
                }

            }
        )


    }

    companion object
}
