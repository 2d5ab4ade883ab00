/*
 * Holds three request-to-result LiveData chains for an outfit search screen: a VeldeNix search
 * built from detected items, a star count increase, and a lookup by page number. Each submit or
 * post method writes a request value, and switchMap calls the matching use case for the latest
 * value, dropping the previous source. buildVeldeNixBody turns the list of ItemSearch into the
 * request body before the search request is set.
 */
package app.outfit2

import app.closet.model.SearchByIdUseCase
import com.dorritor.circle.architecture.domain.usecases.search.outfit.StarCountRequest as StarCountUpRequest
import com.dorritor.circle.architecture.domain.usecases.search.outfit.StarCountUpUseCase
import com.dorritor.circle.architecture.data.share.DeleteOutfitDataSyncDelegate
import com.dorritor.circle.architecture.data.share.OutfitDataSyncViewModelDelegate
import com.dorritor.circle.architecture.domain.usecases.veldenix.GetOutFitVeldeNixRequest
import com.dorritor.circle.architecture.domain.usecases.veldenix.GetOutfitVeldeNixUseCase
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.dorritor.circle.data.model.ItemSearch
import com.dorritor.circle.data.source.remote.request.DetectionInformationVeldeNix
import com.dorritor.circle.data.source.remote.request.OutfitVeldeNixBody
import com.dorritor.circle.data.source.remote.request.SimilarItemsVeldeNix

/**
 * OutfitDataSyncViewModelDelegate and DeleteOutfitDataSyncDelegate members are delegated to the injected objects, so they are
 * exposed on this view model without forwarding code.
 */
class OutfitSearchResultViewModel2(
    private val getOutfitVeldeNixUseCase: GetOutfitVeldeNixUseCase,
    private val starCountUpUseCase: StarCountUpUseCase,
    private val unDeleteOutfitUseCase: SearchByIdUseCase,
    outfitDataSyncViewModelDelegate: OutfitDataSyncViewModelDelegate,
    deleteOutfitDataSyncDelegate: DeleteOutfitDataSyncDelegate
) : ViewModel(), OutfitDataSyncViewModelDelegate by outfitDataSyncViewModelDelegate,
    DeleteOutfitDataSyncDelegate by deleteOutfitDataSyncDelegate {
    /**
     * Exposed only as the read-only mediatorData, so observers cannot push values into it.
     */
    private val mediatorInput = MediatorLiveData<Any>()
    val mediatorData: LiveData<Any> = mediatorInput

    private val searchRequest = MutableLiveData<GetOutFitVeldeNixRequest>()

    private val searchResult =
        searchRequest.switchMap {
            getOutfitVeldeNixUseCase(it)
        }

    private val starCountUpRequest = MutableLiveData<StarCountUpRequest>()

    private val starCountUpResult =
        starCountUpRequest.switchMap {
            starCountUpUseCase(it)
        }

    private val pageRequest = MutableLiveData<Int>()

    private val pageResult = pageRequest.switchMap {
        unDeleteOutfitUseCase(it)
    }

    /**
     * Each call replaces the pending request; because of switchMap, a result from an earlier call
     * stops being delivered once a new one is posted.
     */
    fun postStarCountUp(idOutfit: Int, position: Int) {
        starCountUpRequest.value = StarCountUpRequest(idOutfit, position)
    }

    fun getStarCountUpResult() = starCountUpResult

    fun getVeldeNixResult() = searchResult

    /**
     * styleGender may be null and is passed through unchanged; the body is built synchronously
     * before the request value is set.
     */
    fun submitVeldeNix(itemSearch: List<ItemSearch>, styleGender: Int?) {
        searchRequest.value = GetOutFitVeldeNixRequest(buildVeldeNixBody(itemSearch), styleGender)
    }

    fun getPageResult() = pageResult

    fun submitPage(page: Int) {
        pageRequest.value = page
    }

    /**
     * Produces one DetectionInformationVeldeNix per ItemSearch in input order, so an empty list
     * gives a body with an empty list. Two searches with three and zero results yield two
     * detections whose similarOutfits hold three and zero entries.
     */
    private fun buildVeldeNixBody(
        itemSearch: List<ItemSearch>
    ): OutfitVeldeNixBody {
        val list = mutableListOf<DetectionInformationVeldeNix>()
        itemSearch.forEach { search ->
            val results = mutableListOf<SimilarItemsVeldeNix>()

            // A null result list still yields a detection, with empty similarOutfits. Missing
            // image or branch names become empty strings, a missing valueMap gives a null gender,
            // and every similar item takes the parent search's score.
            search.result?.forEach { result ->
                results.add(
                    SimilarItemsVeldeNix(
                        imName = result.imageName.orEmpty(),
                        brandName = result.branchName.orEmpty(),
                        gender = result.valueMap?.gender,
                        score = search.score
                    )
                )
            }

            list.add(
                DetectionInformationVeldeNix(
                    box = search.box,
                    score = search.score,
                    originalDetectionType = search.type,
                    similarOutfits = results
                )
            )
        }

        return OutfitVeldeNixBody(list)
    }
}
