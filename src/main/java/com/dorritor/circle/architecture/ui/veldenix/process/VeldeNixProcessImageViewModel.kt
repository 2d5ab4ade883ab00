/*
 * Keeps what the processing screen passes on to later screens through the activity's view model
 * store: the detected items, the outfit response subject and two id strings. The setters write
 * with setValue, so they must run on the main thread.
 */
package com.dorritor.circle.architecture.ui.veldenix.process

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dorritor.circle.architecture.domain.common.invoke
import com.dorritor.circle.architecture.domain.usecases.explore.GetUserIdUseCase
import com.dorritor.circle.data.model.ItemSearch
import com.dorritor.circle.data.source.remote.response.OutfitVeldeNixResponse

import io.reactivex.subjects.SingleSubject

import javax.inject.Inject

class VeldeNixProcessImageViewModel @Inject constructor(getUserIdUseCase: GetUserIdUseCase) :
    ViewModel() {
    private val _itemSearchLiveData: MutableLiveData<List<ItemSearch>> = MutableLiveData()
    val itemSearchLiveData
        get() = _itemSearchLiveData

    /**
     * The use case is called once per view model, and getUserId reads this LiveData's current
     * value, which is null until it has one.
     */
    private val _getUserId: LiveData<String> = getUserIdUseCase()
    val getUserId
        get() = _getUserId.value

    private val _getFaInstanceId = MutableLiveData<String>()
    /**
     * These public vals are the mutable objects themselves, so callers can also set them without
     * the save methods.
     */
    val getInstanceId = _getFaInstanceId

    private val _getFaDetectId = MutableLiveData<String>()
    val getFaDetectId = _getFaDetectId

    /**
     * The fragment replaces this subject at the start of every search, so a reader should take the
     * reference after the search begins.
     */
    internal var outfitVeldeNixObserver = SingleSubject.create<OutfitVeldeNixResponse>()

    fun saveItemSearchLiveData(list: List<ItemSearch>) {
        _itemSearchLiveData.value = list
    }

    fun saveFaInstanceId(faInstanceId: String) {
        _getFaInstanceId.value = faInstanceId
    }

    fun saveFaDetectId(faDetectId: String) {
        _getFaDetectId.value = faDetectId
    }
}
