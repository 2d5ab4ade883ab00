/*
 * Turns owner-outfit page requests into card lists and a shared loading status. refreshOutfits
 * puts an OwnerOutfitRequest into outfitQuery, and switchMap runs the favorite-categories use case
 * on it. The init block then feeds each result into selectedState, updates the paging fields, and
 * replaces or appends cards according to loadState. A separate starQuery drives the delete-outfit
 * use case, which is exposed as starResult. Kotlin "by" delegation forwards the four interfaces to
 * the constructor arguments.
 */
package app.outfit.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import app.follow.DeleteOutfitUseCase
import app.follow.GetFavoriteCategoriesUseCase
import app.follow.OwnerOutfitRequest
import app.injection.usecases.OutfitCardView
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage as RenleriaPreferences
import com.dorritor.circle.architecture.common.ErrorResource as Error
import com.dorritor.circle.architecture.common.LoadingResource as Loading
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.SuccessResource as Success
import app.viewmodel.ClosetController
import app.viewmodel.PinController
import app.viewmodel.ToggleEvents
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardModel

/**
 * Members of the four interfaces are forwarded to the matching constructor parameters, so this
 * class implements them without bodies of its own.
 */
class OutfitViewModel(
    private val getOwnerOutfitsUseCase: GetFavoriteCategoriesUseCase,
    private val unDeleteOutfitUseCase: DeleteOutfitUseCase,
    private val outfitCardViewModelDelegate: OutfitCardView,
    private val postDataSyncDelegate: ToggleEvents,
    private val deleteOutfitDataSyncDelegate: ClosetController,
    private val itemDataSyncDelegate: PinController,
    private val preferenceStorage: RenleriaPreferences
) : ViewModel(), OutfitCardView by outfitCardViewModelDelegate, ToggleEvents by postDataSyncDelegate,
    ClosetController by deleteOutfitDataSyncDelegate, PinController by itemDataSyncDelegate {

    //region Properties

    var hasNextPage = false
    /**
     * Running total built from the resultCount of every success, so two pages of 20 give 40.
     */
    var loadedCount = 0
    /**
     * Overwritten with the server's totalCount on each success rather than summed.
     */
    var totalCount = 0
    /**
     * Callers set this before a request, and it is read only when a success arrives, so it must
     * hold the mode wanted for that response. Any value other than 1 or 2 still updates the
     * counters but drops the cards.
     */
    var loadState = 1

    //region Outfit Variables
    private val outfitQuery = MutableLiveData<OwnerOutfitRequest>()
    //endregion

    //region Outfit Methods
    private val outfitsResult = outfitQuery.switchMap { query ->
        getOwnerOutfitsUseCase.execute(query!!)
    }
    //endregion

    //region Delete Outfit Variables
    private val starQuery = MutableLiveData<Int>()
    //endregion

    //region Delete Outfit Methods
    val starResult = starQuery.switchMap { query ->
        unDeleteOutfitUseCase.execute(query!!)
    }

    /**
     * Same object as selectedState, typed as LiveData<*> so outside observers read it without its
     * element type.
     */
    val statusSource: LiveData<*> = selectedState
    //endregion

    var firstLoad = true
        /**
         * Only this class writes it: refreshOutfits sets it from its argument, and a first-page
         * success clears it.
         */
        private set

    var refreshEnabled = true

    //endregion

    //region init
    init {
        // A mediator observes its sources only while it has an active observer, so outfitsResult,
        // and with it the use case, stays idle until something observes selectedState or
        // statusSource.
        selectedState.addSource(outfitsResult) { result ->
            when (result) {
                is Loading -> {
                    selectedState.o(Resource.loading())
                }
                is Error -> {
                    selectedState.o(Resource.error(result.throwable))
                }
                is Success -> {
                    // The paging fields are updated before the cards are handed on, so they
                    // already describe this page when updateItems or setOutfits runs.
                    result.data.isNextPageFlag.let { hasNextPage = it }
                    result.data.totalCount.let { totalCount = it }
                    this.loadedCount += result.data.resultCount
                    val outfitList = result.data.result.map {
                        // Each server item becomes a card that starts unselected, and its comment
                        // and star counts are converted with toInt.
                        OutfitCardModel(
                            outfitId = it.idOutFit,
                            imageUrl = it.sourceImageURL,
                            typeOutfit = "",
                            caption = it.caption,
                            commentCount = it.commentCount.toInt(),
                            starCount = it.starCount.toInt(),
                            starFlag = it.starFlag,
                            isSelected = false,
                            hideComment = it.hideComment,
                            hideStar = it.hideStar
                        )
                    }
                    // 1 replaces the list with the first page, 2 appends the next page
                    when (loadState) {
                        1 -> {
                            updateItems(outfitList)
                            // This is cleared only after a first page is delivered, so
                            // refreshOutfits(true, ...) keeps firstLoad true until that response
                            // arrives.
                            firstLoad = false
                        }
                        2 -> {
                            setOutfits(outfitList)
                        }
                    }
                }
            }
        }
    }
    //endregion

    //region Public Methods
    fun refreshOutfits(
        isFirstLoaded: Boolean = false,
        userId: String,
        offset: Int
    ) {
        // isFirstLoaded defaults to false, so a plain refresh marks the load as not first.
        firstLoad = isFirstLoaded
        requestOutfits(
            userId,
            offset
        )
    }

    fun setStarQuery(idOutfit: Int) {
        // setValue must run on the main thread. Each new id makes switchMap drop the previous
        // use-case result and follow a fresh one, and starResult emits only while it is observed.
        starQuery.setValue(idOutfit)
    }
    //endregion

    //region private methods
    private fun requestOutfits(
        userId: String,
        offset: Int
    ) {
        // The offset is sent as the page number. A new request makes switchMap stop following the
        // previous use-case LiveData, so a late response for an older page is not delivered.
        outfitQuery.setValue(
            OwnerOutfitRequest(
                userId = userId,
                page = offset
            )
        )
    }
    //endregion

    companion object
}
