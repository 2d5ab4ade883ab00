/*
 * Backs an item detail screen by turning trigger calls into use case requests and exposing the
 * results as LiveData, plus one-off Event streams the screen reads for navigation and prompts.
 * Each trigger writes a parameter into a private MutableLiveData, and switchMap swaps in the
 * LiveData the matching use case returns. The init block hands item detail and similar-outfit
 * responses to handlers that rebuild or extend the outfit card list owned by the outfit card
 * delegate. The anonymous-user answer, pageNumber, isHasNextPage and itemDetail are shared state
 * read by the star, action and paging logic. The anonymous check is started in init, but its value
 * only arrives once anonymousUserState or loadingState is observed.
 */
package itemdetail

import android.webkit.URLUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.recyclerview.widget.RecyclerView
import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import usecase.AnonymousUserLiveMapper
import app.analytics.AppsFlyerWrapper
import com.dorritor.circle.architecture.analytics.interactions.ContentInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import app.deeplink.observeResource
import com.dorritor.circle.architecture.domain.usecases.explore.item.DeleteItemDetailStarCountDownUseCase
import com.dorritor.circle.architecture.domain.usecases.outfit.DeleteOutfitUseCase
import com.dorritor.circle.architecture.domain.usecases.explore.item.GetAllItemDetailParams
import com.dorritor.circle.architecture.domain.usecases.explore.item.GetAllItemDetailUseCase
import com.dorritor.circle.architecture.domain.usecases.explore.item.GetFirstPinFlagUseCase
import com.dorritor.circle.architecture.domain.usecases.explore.item.GetItemDetailSimilarOutfitsUseCase
import com.dorritor.circle.architecture.domain.usecases.explore.item.GetUserIdUseCase
import com.dorritor.circle.architecture.domain.usecases.explore.item.ItemDetailSimilarParams
import com.dorritor.circle.architecture.domain.usecases.explore.item.PostItemDetailStarCountUpUseCase
import com.dorritor.circle.architecture.domain.usecases.explore.item.PutFirstPinFlagUseCase
import app.explore3.ProductInfo
import com.dorritor.circle.architecture.data.entities.ItemDetailAllResponse
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardPayload
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardViewModelDelegate
import com.dorritor.circle.architecture.data.share.DeleteOutfitData
import com.dorritor.circle.architecture.domain.usecases.search.UnDeleteOutFitUseCase
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.SuccessResource as Success
import com.dorritor.circle.architecture.common.dataOrDefault
import app.support.ApiErrorMapper
import com.dorritor.circle.architecture.data.share.DeleteOutfitDataSyncDelegate
import com.dorritor.circle.architecture.data.share.ItemDataSyncDelegate
import com.dorritor.circle.architecture.analytics.ActionType
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardModel
import com.dorritor.circle.data.model.AvailableColorItems
import com.dorritor.circle.data.model.ItemDetail
import com.dorritor.circle.data.model.SimilarItem
import com.dorritor.circle.data.source.remote.response.SimilarOutfitResponse
import com.dorritor.circle.ui.base.firebase.definition.ObjectType
import app.usecase.GetIsCurrentAnonymousUserUseCase

/**
 * Interfaces delegated with by forward every member not written here to the matching constructor
 * delegate, which is where outfitCardModelsResource, updateOutfitCardModels,
 * addAllOutfitCardModels, navigateToGalroLio and navigate2SignInAction come from. getUserIdUseCase
 * is not stored as a property; it is used once while _userId is built.
 */
class ItemDetailViewModel constructor(
    private val getAllItemDetailUseCase: GetAllItemDetailUseCase,
    private val deleteItemDetailStarCountDownUseCase: DeleteItemDetailStarCountDownUseCase,
    private val deleteOutfitUseCase: DeleteOutfitUseCase,
    private val getItemDetailSimilarOutfitsUseCase: GetItemDetailSimilarOutfitsUseCase,
    private val postItemDetailStarCountUpUseCase: PostItemDetailStarCountUpUseCase,
    private val getIsCurrentAnonymousUser: GetIsCurrentAnonymousUserUseCase,
    private val analyticsHelper: AnalyticsHelper,
    private val outfitCardViewModelDelegate: OutfitCardViewModelDelegate,
    private val itemDataSyncDelegate: ItemDataSyncDelegate,
    private val putFirstPinFlagUseCase: PutFirstPinFlagUseCase,
    private val getFirstPinFlagUseCase: GetFirstPinFlagUseCase,
    private val preferenceStorage: PreferenceStorage,
    getUserIdUseCase: GetUserIdUseCase,
    private val deleteOutfitDataSyncDelegate: DeleteOutfitDataSyncDelegate,
    private val afService: AppsFlyerWrapper,
    private val unDeleteOutFitUseCase: UnDeleteOutFitUseCase
) : ViewModel(),
    OutfitCardViewModelDelegate by outfitCardViewModelDelegate,
    ItemDataSyncDelegate by itemDataSyncDelegate,
    DeleteOutfitDataSyncDelegate by deleteOutfitDataSyncDelegate {
    /**
     * These are analytics labels: SCREEN_NAME_ITEM_DETAIL is the source of every event logged here
     * and also the payload of the anonymous prompt, and the star and unstar buttons are picked by
     * isStar.
     */
    companion object {
        private const val SCREEN_NAME_ITEM_DETAIL = "ItemDetail"
        private const val BTN_ITEM_STAR = "BtnItemStar"
        private const val BTN_ITEM_UNSTAR = "BtnItemUnstar"
        private const val CTN_SIMILAR_ITEM_LIST = "CtnSimilarItemList"
    }

    private val _anonymousUserState = MutableLiveData<Event<Unit>>()
    /**
     * Every triggerAnonymousCheck wraps Unit in a new Event, and switchMap calls the mapper again
     * on each one. Until something observes this LiveData its value stays null, and the star and
     * action handlers treat null as not anonymous.
     */
    val anonymousUserState: LiveData<Resource<Boolean>> = _anonymousUserState.switchMap {
        AnonymousUserLiveMapper.map(getIsCurrentAnonymousUser)
    }

    private val _itemDetailState = MutableLiveData<GetAllItemDetailParams>()
    /**
     * A new params value drops the previous use case LiveData, so only the latest request's result
     * reaches observers.
     */
    val itemDetailState = _itemDetailState.switchMap {
        getAllItemDetailUseCase(it)
    }

    private val _similarOutfitsState = MutableLiveData<ItemDetailSimilarParams>()
    /**
     * Private and observed only through the observeResource call in init, which passes each page
     * to onSimilarOutfitsResponse.
     */
    private val similarOutfitsState = _similarOutfitsState.switchMap {
        getItemDetailSimilarOutfitsUseCase(it)
    }

    /**
     * Only the Int half of the pair (the item id) is sent to the use case; the ItemDetail travels
     * with it for callers that observe this trigger.
     */
    val _starUpState = MutableLiveData<Pair<Int, ItemDetail>>()
    /**
     * The Int sent is the position argument given to triggerStarUp; onStarClicked and
     * onStarToggled pass productPosition there.
     */
    val starUpState = _starUpState.switchMap {
        postItemDetailStarCountUpUseCase(it.first)
    }

    val _starDownState = MutableLiveData<Pair<Int, ItemDetail>>()
    /**
     * Same shape as starUpState: only the Int position reaches the star-down use case.
     */
    val starDownState = _starDownState.switchMap {
        deleteItemDetailStarCountDownUseCase(it.first)
    }

    private val _deleteOutfitState = MutableLiveData<Int>()
    val deleteOutfitState = _deleteOutfitState.switchMap {
        deleteOutfitUseCase(it)
    }

    /**
     * resetFirstPinFlag is the only writer and always stores false through the put use case.
     */
    private val _pinFlagState = MutableLiveData<Boolean>()
    val pinFlagState: LiveData<Unit> = _pinFlagState.switchMap {
        putFirstPinFlagUseCase(it)
    }

    private val _firstPinFlagState = MutableLiveData<Unit>()
    /**
     * LiveData delivers every assignment, so each triggerGetFirstPinFlag reruns the mapper even
     * though the value is always Unit.
     */
    val firstPinFlagState: LiveData<Boolean> = _firstPinFlagState.switchMap {
        AnonymousUserLiveMapper.map(getFirstPinFlagUseCase)
    }

    /**
     * Built once at construction; getUserId reads its current value, which is null until the
     * mapper has set one.
     */
    private val _userId = AnonymousUserLiveMapper.map(getUserIdUseCase)

    private val _similarItemState = MutableLiveData<Event<SimilarItem>>()
    val similarItemState: LiveData<Event<SimilarItem>> = _similarItemState

    private val _videoState = MutableLiveData<Event<ProductInfo>>()
    val videoState: LiveData<Event<ProductInfo>> = _videoState

    private val _detailState = MutableLiveData<Event<String>>()
    val detailState: LiveData<Event<String>> = _detailState

    /**
     * Unlike the Event streams, this holds the plain ItemDetail, so a new observer receives the
     * last brand page item again.
     */
    private val _brandPageState = MutableLiveData<ItemDetail>()
    val brandPageState = _brandPageState

    private val _colorItemsState = MutableLiveData<Event<AvailableColorItems>>()
    val colorItemsState = _colorItemsState

    private val _userNameState = MutableLiveData<Event<String>>()
    val userNameState: LiveData<Event<String>> = _userNameState

    private val _actionEventState = MutableLiveData<Event<Pair<String, String>>>()
    val actionEventState: LiveData<Event<Pair<String, String>>> = _actionEventState

    /**
     * Starts at 1 and goes up by one for every item detail or similar-outfit response whose
     * nextPageFlag is true. Example: a first load with nextPageFlag true makes it 2, and a later
     * page with false leaves it at 2. Nothing here resets it.
     */
    var pageNumber = 1
        private set
    /**
     * Set from each item detail response; public setter, so callers can also overwrite it.
     */
    var itemDetail: ItemDetail? = null
    var isHasNextPage: Boolean = false
        private set

    fun triggerAnonymousCheck() {
        _anonymousUserState.value = Event(Unit)
    }

    private fun triggerSimilarItem(item: SimilarItem) {
        _similarItemState.value = Event(item)
    }

    private fun logItemStarEvent(isStar: Boolean, productPosition: Int, itemDetail: ItemDetail) {
        analyticsHelper.logEvent(
            UserInteraction(
                actionType = ActionType.DOUBLE_TAP,
                source = SCREEN_NAME_ITEM_DETAIL,
                actionOn = if (isStar) BTN_ITEM_STAR else BTN_ITEM_UNSTAR,
                objectType = ObjectType.ITEM.type,
                objectName = itemDetail.run { "$brandName $productName" },
                objectId = "$productPosition"
            )
        )
    }

    private fun logSimilarItemImpression(itemId: String, position: Int, item: SimilarItem) {
        analyticsHelper.logEvent(
            ContentInteraction(
                source = SCREEN_NAME_ITEM_DETAIL,
                actionOn = CTN_SIMILAR_ITEM_LIST,
                objectType = ObjectType.ITEM.type,
                objectName = item.run { "$brandName $productName" },
                objectId = itemId,
                actionPosition = position
            )
        )
    }

    private fun logSimilarItemClick(item: SimilarItem) {
        analyticsHelper.logEvent(
            UserInteraction(
                source = SCREEN_NAME_ITEM_DETAIL,
                actionOn = CTN_SIMILAR_ITEM_LIST,
                objectType = ObjectType.ITEM.type,
                objectName = item.run { "$brandName $productName" },
                objectId = item.idPfItem.toString()
            )
        )
    }

    /**
     * Walks the attached child views in layout order and logs one impression per SimilarItem,
     * using item.hasLogged so an item is never logged twice across calls. The whole walk stops at
     * the first child whose adapter position falls outside the list, or at the first unlogged
     * child whose bottom lies below the screen height. Example: children at positions 4, 5 and 6
     * with 5 below the screen log only 4; 6 is never checked.
     */
    fun logVisibleSimilarItems(recyclerView: RecyclerView, similarItemList: List<SimilarItem>) {
        if (similarItemList.isEmpty()) {
            return
        }
        for (itemPosition in 0 until recyclerView.childCount) {
            val view = recyclerView.getChildAt(itemPosition)
            val position = recyclerView.getChildAdapterPosition(view)
            if (position < 0 || position >= similarItemList.size) {
                return
            }
            val item = similarItemList[position]
            if (!item.hasLogged) {
                // Items already logged skip this height check, so only an unlogged view can end
                // the walk.
                if (view.bottom > ApiErrorMapper.instance.screenHeight()) {
                    return
                } else {
                    item.hasLogged = true
                    logSimilarItemImpression(item.idPfItem.toString(), position, item)
                }
            }
        }
    }

    /**
     * The anonymous check is queued before the response handlers are hooked up; both handlers
     * receive the unwrapped response data.
     */
    init {
        triggerAnonymousCheck()
        outfitCardModelsResource.observeResource(similarOutfitsState) {
            onSimilarOutfitsResponse(it)
        }
        outfitCardModelsResource.observeResource(itemDetailState) {
            onItemDetailAllResponse(it)
        }
    }

    fun openBrandPage(itemDetail: ItemDetail) {
        // URLUtil.isValidUrl is false for a null or empty string or an unrecognised scheme, and
        // then no brand page event is posted.
        if (!URLUtil.isValidUrl(itemDetail.brandPageUrl)) { return }
        itemDetail.run {
            _brandPageState.value = this
        }
    }

    /**
     * The click is logged before the navigation event is posted.
     */
    fun onSimilarItemClicked(item: SimilarItem) {
        logSimilarItemClick(item)
        triggerSimilarItem(item)
        val categoryId = afService.joinWithUnderscore(item.category2Id, item.gender)
        // The map is built but not passed anywhere.
        val afInfo = hashMapOf(
            "af_content_id" to categoryId,
            "af_content_type" to item.brandName
        )
    }

    fun triggerVideoList(videoListDataModel: ProductInfo) {
        _videoState.value = Event(videoListDataModel)
    }

    fun triggerColorItems(availableColorItems: AvailableColorItems) {
        _colorItemsState.value = Event(availableColorItems)
    }

    fun resetFirstPinFlag() {
        _pinFlagState.value = false
    }

    fun triggerGetFirstPinFlag() {
        _firstPinFlagState.value = Unit
    }

    /**
     * May return null; see _userId.
     */
    fun getUserId(): String? {
        return _userId.value
    }

    fun triggerUserName(userName: String) {
        _userNameState.value = Event(userName)
    }
    /**
     * Forwarded to the outfit card delegate, which opens the outfit detail for the payload.
     */
    fun setCallback(outfitCardPayload: OutfitCardPayload) {
        outfitCardViewModelDelegate.navigate2GalroLio(outfitCardPayload)
    }

    /**
     * A null or unloaded anonymous state counts as signed in. Anonymous users get the prompt
     * instead of the action event, while triggerActionEvent posts with no check at all.
     */
    fun onActionEvent(actionEventName: String, itemId: String) {
        val isAnonymous = anonymousUserState.value?.dataOrDefault(false) ?: false
        if (isAnonymous) {
            triggerAnonymousUserPrompt()
            return
        }
        triggerActionEvent(actionEventName, itemId)
    }

    fun triggerActionEvent(actionEventName: String, itemId: String) {
        _actionEventState.value = Event(Pair(actionEventName, itemId))
    }

    /**
     * Replaces the whole card list instead of appending, so a response with null similarOutfits
     * clears the list. It also records itemDetail and advances paging the same way as
     * onSimilarOutfitsResponse.
     */
    private fun onItemDetailAllResponse(itemDetailAllResponse: ItemDetailAllResponse) {
        itemDetail = itemDetailAllResponse.itemDetail

        val simpleOutfitResponse = itemDetailAllResponse.galroLio
        isHasNextPage = simpleOutfitResponse.nextPageFlag
        if (isHasNextPage) {
            pageNumber++
        }

        val outfits = simpleOutfitResponse.similarOutfits?.map { outfit ->
            OutfitCardModel(
                outfitId = outfit.idOutFit,
                imageUrl = outfit.sourceImageURL,
                nickname = outfit.userApp.nickname,
                caption = outfit.caption,
                commentCount = outfit.commentCount.toInt(),
                starCount = outfit.starCount.toInt(),
                isStared = outfit.starFlag,
                hideComment = outfit.hideComment,
                hideStar = outfit.hideStar
            )
        }
        updateOutfitCardModels(outfits ?: emptyList())
    }

    /**
     * The prompt is signalled through detailState with the screen name as payload.
     */
    fun triggerAnonymousUserPrompt() {
        _detailState.value = Event(SCREEN_NAME_ITEM_DETAIL)
    }
    /**
     * Appends this page to the existing cards through addAllOutfitCardModels; a null list appends
     * nothing but still updates the paging state.
     */
    private fun onSimilarOutfitsResponse(simpleOutfitResponse: SimilarOutfitResponse) {
        isHasNextPage = simpleOutfitResponse.nextPageFlag
        if (isHasNextPage) {
            pageNumber++
        }
        val outfits = simpleOutfitResponse.similarOutfits?.map { outfit ->
            OutfitCardModel(
                outfitId = outfit.idOutFit,
                imageUrl = outfit.sourceImageURL,
                nickname = outfit.userApp.nickname,
                caption = outfit.caption,
                commentCount = outfit.commentCount.toInt(),
                starCount = outfit.starCount.toInt(),
                isStared = outfit.starFlag,
                hideComment = outfit.hideComment,
                hideStar = outfit.hideStar
            )
        }
        addAllOutfitCardModels(outfits ?: emptyList())
    }


    /**
     * The same position and itemDetail pair again is still delivered, because LiveData emits on
     * every assignment.
     */
    fun triggerStarUp(position: Int, itemDetail: ItemDetail) {
        _starUpState.value = Pair(position, itemDetail)
    }

    fun triggerStarDown(position: Int, itemDetail: ItemDetail) {
        _starDownState.value = Pair(position, itemDetail)
    }

    fun triggerGetAllItemDetail(getAllItemDetailParams: GetAllItemDetailParams) {
        _itemDetailState.value = getAllItemDetailParams
    }

    fun triggerItemDetailSimilar(itemDetailSimilarParams: ItemDetailSimilarParams) {
        _similarOutfitsState.value = itemDetailSimilarParams
    }

    fun triggerDeleteOutfit(idOutfit: Int) {
        _deleteOutfitState.value = idOutfit
    }

    /**
     * Returns data only while the resource is a Success; loading or error states give an empty
     * list.
     */
    val outfitCardList: List<OutfitCardModel>
        get() = (outfitCardModelsResource.value as? Success<List<OutfitCardModel>>)?.data ?: emptyList()

    /**
     * outfitListState, openGalroLioEvent and outfitLoginRequiredEvent expose the delegates'
     * LiveData under this screen's names.
     */
    val outfitListState = outfitCardModelsResource

    val openGalroLioEvent = navigateToGalroLio

    val outfitLoginRequiredEvent = navigate2SignInAction

    /** Observing it keeps the anonymous check running, so anonymousUserState holds its answer. */
    val loadingState = anonymousUserState

    /** A successful star-up counts as a pin. */
    @Suppress("UNCHECKED_CAST")
    val pinState: LiveData<Resource<Unit>> = starUpState.map { if (it is Success) Resource.success(Unit) else it as Resource<Unit> }

    /**
     * Holds the id of the outfit being restored; it is also read back when the restore succeeds.
     */
    private val _restoreOutfitState = MutableLiveData<Int>()

    /** The outfit whose deletion was undone on the server, so the screen shows it again. */
    val deleteOutfitDataState = MediatorLiveData<DeleteOutfitData>().apply {
        // A MediatorLiveData runs its sources only while it is observed, so a restoreOutfit call
        // does nothing until deleteOutfitDataState has an observer. The id is read from
        // _restoreOutfitState when the result arrives. switchMap has already dropped older
        // requests by then, so the id belongs to the latest one, and a null id posts nothing.
        addSource(_restoreOutfitState.switchMap { unDeleteOutFitUseCase(it) }) {
            if (it is Success) value = DeleteOutfitData(0, _restoreOutfitState.value ?: return@addSource)
        }
    }

    fun restoreOutfit(outfitId: Int) {
        _restoreOutfitState.value = outfitId
    }

    /**
     * For signed-in users, a star event is logged every time, but star-up is requested only when
     * starFlag is false. This method never stars down. Example: with starFlag true, the log is
     * sent and no request is made.
     */
    fun onStarClicked(itemDetail: ItemDetail, productPosition: Int) {
        val isAnonymous = anonymousUserState.value?.dataOrDefault(false) ?: false
        if (isAnonymous) {
            triggerAnonymousUserPrompt()
        } else {
            logItemStarEvent(true, productPosition, itemDetail)
            if (!itemDetail.starFlag) {
                triggerStarUp(productPosition, itemDetail)
            }
        }
    }

    /**
     * Skips the anonymous check and flips the star from starFlag: true requests star-down and logs
     * an unstar, false requests star-up and logs a star. The request is triggered before the event
     * is logged.
     */
    fun onStarToggled(itemDetail: ItemDetail, productPosition: Int) {
        if (itemDetail.starFlag) {
            triggerStarDown(productPosition, itemDetail)
            logItemStarEvent(false, productPosition, itemDetail)
        }
        else {
            triggerStarUp(productPosition, itemDetail)
            logItemStarEvent(true, productPosition, itemDetail)
        }
    }
}
