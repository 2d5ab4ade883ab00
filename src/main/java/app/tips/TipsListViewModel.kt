/*
 * Loads pages of tips and publishes them as card models through the delegated card LiveData.
 * loadTips posts request params, and switchMap runs the use case for the newest params only. The
 * init block maps each success into TipsCardModel lists, replacing or appending according to the
 * page field. Loading is shown only on the first load, and any error replaces the cards with an
 * error resource.
 */
package app.tips

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import app.factory.usecase.GetTipsListParams
import com.dorritor.circle.architecture.domain.usecases.tipslist.GetTipsListUseCase
import com.dorritor.circle.architecture.domain.usecases.tipslist.TipsListResponse
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage as RenleriaPreferences
import com.dorritor.circle.architecture.common.ErrorResource as Error
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.LoadingResource as Loading
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.SuccessResource as Success
import app.tips2.TipsCardDelegate
import app.tips2.TipsCardModel
import com.dorritor.circle.architecture.data.share.DeleteOutfitDataSyncDelegate as ClosetController
import com.dorritor.circle.architecture.data.entities.Sort
import com.dorritor.circle.ui.setting.region.RegionType

class TipsListViewModel(
    private val getTipsListUseCase: GetTipsListUseCase,
    private val preferenceStorage: RenleriaPreferences,
    private val tipsCardViewModelDelegate: TipsCardDelegate,
    private val deleteOutfitDataSyncDelegate: ClosetController
) : ViewModel(), TipsCardDelegate by tipsCardViewModelDelegate, ClosetController by deleteOutfitDataSyncDelegate {

    /**
     * Read by the result observer: 1 replaces the cards, 2 appends them, and any other value
     * leaves them unchanged.
     */
    var page = 1
    /**
     * Cleared on the first Loading result, so later loads keep the current cards visible.
     */
    var firstLoad = true
    /**
     * Taken from nextPageFlg of each successful response; only this class writes it.
     */
    var hasMore = false
        private set
    var regionTypes: List<RegionType> = listOf()
    var sort: Sort = Sort.Popularity
    val savedRegion = preferenceStorage.currentAppRegionType

    private val tipsRequest = MutableLiveData<GetTipsListParams>()
    /**
     * switchMap drops the previous request's result whenever new params are posted, so only the
     * latest request reaches the cards.
     */
    private val tipsResult = tipsRequest.switchMap { fetchTips(it) }
    private val refreshTrigger: MutableLiveData<Event<Unit>> = MutableLiveData()
    val refreshEvents = refreshTrigger

    init {
        // addSource needs the card LiveData to be a MediatorLiveData, and results arrive only
        // while it has an active observer.
        getCardsLiveData().addSource(tipsResult) { response ->
            if (response is Success<TipsListResponse> && response.data != null) {
                // Reached only for a success with non-null data; a success with null data leaves
                // the cards and hasMore as they were.
                hasMore = response.data.nextPageFlg
                val tipsCardModels = response.data.tipsList.map { tipsItem ->
                    TipsCardModel(
                        tipsItem.tipsId,
                        tipsItem.userId,
                        tipsItem.userProfileImageUrl,
                        tipsItem.userNickName,
                        tipsItem.badgeUrl,
                        tipsItem.tipsTitle,
                        tipsItem.tipsImageWidth,
                        tipsItem.tipsImageHeight,
                        tipsItem.starFlag,
                        tipsItem.tipsStarCount,
                        tipsItem.tipsImageUrl,
                        tipsItem.tipsImageCount
                    )
                }

                when (page) {
                    1 -> replaceCards(tipsCardModels)
                    2 -> appendCards(tipsCardModels)
                }
            }
            if (response is Loading) {
                if (firstLoad) {
                    firstLoad = false
                    getCardsLiveData().value = Resource.loading()
                }
            }
            if (response is Error) {
                getCardsLiveData().value = Resource.error(response.throwable)
            }
        }
    }

    val uiState: LiveData<Resource<List<TipsCardModel>>> = getCardsLiveData()

    fun refreshTips() {
        // Each call posts a new Event, so each refresh notifies observers of refreshEvents.
        refreshTrigger.value = Event(Unit)
    }

    private fun fetchTips(params: GetTipsListParams) = getTipsListUseCase(params)

    fun loadTips(
        page: Int = 1,
        sort: Sort = Sort.Popularity
    ) {

        // An empty regionTypes list is sent as null, not as an empty list; otherwise each region's
        // value is sent.
        val regions = regionTypes.takeIf { it.isNotEmpty() }
            ?.map { it.value }
        // Setting value must happen on the main thread, and it starts fetchTips through switchMap.
        tipsRequest.value = GetTipsListParams(regions, 50, page, sort)
    }
}
