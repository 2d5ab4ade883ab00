/*
 * Holds the detail screen's LiveData. Posting an outfit wraps it in an Event, and each
 * requestDetail call feeds the use case through switchMap.
 */
package ootd.detail.items

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import app.brariza.GetOotdDetailRequest as OotdDetailRequest
import app.brariza.OotdDetailUseCase
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.data.source.remote.response.OotdDetailOutfitResponse

abstract class OotdDetailViewModel(
    private val getOotdDetailUseCase: OotdDetailUseCase
) : ViewModel() {

    /**
     * outfitData refers to this same object, so getOutfitData exposes the mutable instance.
     */
    private val mutableOutfitData = MutableLiveData<Event<OotdDetailOutfitResponse>>()

    private val outfitData = mutableOutfitData

    private val requestData = MutableLiveData<OotdDetailRequest>()

    /**
     * switchMap drops the previous use-case source whenever a new request is set, so only the
     * latest request's result reaches observers.
     */
    private val detailResult = requestData.switchMap { getOotdDetailUseCase(it) }

    fun postOutfitData(outfitData: OotdDetailOutfitResponse) =
        mutableOutfitData.setValue(Event(outfitData))

    fun getOutfitData(): MutableLiveData<Event<OotdDetailOutfitResponse>> = outfitData

    fun getDetailResult() = detailResult

    fun requestDetail(getOotdDetailRequest: OotdDetailRequest) {
        requestData.setValue(getOotdDetailRequest)
    }
}
