/*
 * Runs three request pipelines for the outfit search result screen: each public method writes a
 * request into a private MutableLiveData, and a switchMap on it calls the matching use case and
 * exposes that use case's LiveData. Search items are first turned into a nested
 * OutfitVeldeNixBody.
 */
package com.dorritor.circle.architecture.ui.veldenix.searchresult.outfitsearchresult

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap

import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.data.share.DeleteOutfitDataSyncDelegate
import com.dorritor.circle.architecture.data.share.OutfitDataSyncViewModelDelegate
import com.dorritor.circle.architecture.domain.usecases.search.UnDeleteOutFitUseCase
import com.dorritor.circle.architecture.domain.usecases.search.outfit.StarCountRequest
import com.dorritor.circle.architecture.domain.usecases.search.outfit.StarCountUpUseCase
import com.dorritor.circle.architecture.domain.usecases.veldenix.GetOutFitVeldeNixRequest
import com.dorritor.circle.architecture.domain.usecases.veldenix.GetOutfitVeldeNixUseCase
import com.dorritor.circle.data.model.ItemSearch
import com.dorritor.circle.data.source.remote.request.DetectionInformationVeldeNix
import com.dorritor.circle.data.source.remote.request.OutfitVeldeNixBody
import com.dorritor.circle.data.source.remote.request.SimilarItemsVeldeNix
import com.dorritor.circle.ui.explore.detail.businessmodel.OutfitBusinessModel

import javax.inject.Inject

/**
 * Members of both delegate interfaces are forwarded to the injected instances, so their state
 * lives in those objects.
 */
class OutfitsSearchResultViewModel @Inject constructor(
    private val getOutfitVeldeNixUseCase: GetOutfitVeldeNixUseCase,
    private val starCountUpUseCase: StarCountUpUseCase,
    private val unDeleteOutfitUseCase: UnDeleteOutFitUseCase,
    outfitDataSyncViewModelDelegate: OutfitDataSyncViewModelDelegate,
    deleteOutfitDataSyncDelegate: DeleteOutfitDataSyncDelegate,
) :
    ViewModel(),
    OutfitDataSyncViewModelDelegate by outfitDataSyncViewModelDelegate,
    DeleteOutfitDataSyncDelegate by deleteOutfitDataSyncDelegate {


    private val _galroLioResource = MediatorLiveData<Resource<OutfitBusinessModel>>()
    val galroLio: LiveData<Resource<OutfitBusinessModel>> get() = _galroLioResource

    private val _getListOutfitVeldeNix = MutableLiveData<GetOutFitVeldeNixRequest>()
    /**
     * switchMap stops following the previous use case LiveData when a new request arrives, so only
     * the latest search reaches observers.
     */
    val getListOutfitVeldeNix = _getListOutfitVeldeNix.switchMap {
        getOutfitVeldeNixUseCase.invoke(it)
    }

    private val _addStar = MutableLiveData<StarCountRequest>()
    /**
     * Each addStar call likewise replaces the previous star request's result stream.
     */
    val addStar = _addStar.switchMap {
        starCountUpUseCase(it)
    }

    private val _unDoDelete = MutableLiveData<Int>()
    val unDoDelete = _unDoDelete.switchMap {
        unDeleteOutfitUseCase(it)
    }

    /**
     * Conversion runs on the calling thread; setting value must happen on the main thread, and a
     * null genderValue is passed through.
     */
    fun getListOutfitVeldeNix(itemSearch: List<ItemSearch>, genderValue: Int?) {
        _getListOutfitVeldeNix.value =
            GetOutFitVeldeNixRequest(convertToOutfitVeldeNixBody(itemSearch), genderValue)
    }

    fun addStar(idPrItem: Int, position: Int) {
        _addStar.value = StarCountRequest(idPrItem, position)
    }

    /**
     * Builds one detection per ItemSearch in input order; an empty list gives an empty detection
     * list.
     */
    private fun convertToOutfitVeldeNixBody(itemSearch: List<ItemSearch>): OutfitVeldeNixBody {
        val detectionInformation: MutableList<DetectionInformationVeldeNix> = mutableListOf()
        for (item in itemSearch) {
            val similarItemsVeldeNix: MutableList<SimilarItemsVeldeNix> = mutableListOf()
            // A null result still adds the detection, with an empty similarItems list.
            item.result?.let {
                for (resItem in it) {
                    // Null image or brand names become empty strings, and each similar item takes
                    // its parent's score as numclass.
                    similarItemsVeldeNix.add(
                        SimilarItemsVeldeNix(
                            imageUrl = resItem.imageName ?: "",
                            brand = resItem.branchName ?: "",
                            gender = resItem.valueMap?.gender,
                            numclass = item.score
                        )
                    )
                }
            }
            // Two entries, one with three results and one with null result, give detections with
            // three and zero similar items.
            detectionInformation.add(
                DetectionInformationVeldeNix(
                    box = item.box,
                    numclass = item.score,
                    type = item.type,
                    similarItems = similarItemsVeldeNix
                )
            )
        }
        return OutfitVeldeNixBody(detectionInformation)
    }

    /**
     * Setting the same id again still emits, so the undo use case is called again while observed.
     */
    fun unDoDelete(outfitId: Int) {
        _unDoDelete.value = outfitId
    }
}
