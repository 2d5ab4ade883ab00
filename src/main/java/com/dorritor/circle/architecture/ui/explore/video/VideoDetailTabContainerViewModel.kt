/*
 * Holds shared state for the tab container of a video detail dialog: the outfit data, a loading
 * flag and a close signal. A caller assigns videoOutfitsData, and the two checks report whether
 * each of its lists has entries.
 */
package com.dorritor.circle.architecture.ui.explore.video

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorritor.circle.architecture.common.Event
import javax.inject.Inject

class VideoDetailTabContainerViewModel @Inject constructor() : ViewModel() {

    /**
     * Null until a caller assigns it; both checks below return false while it is null.
     */
    var videoOutfitsData: CollectionOutfitsDataModel? = null

    private val _closeDialog = MutableLiveData<Event<Unit>>()
    val closeDialog: LiveData<Event<Unit>> = _closeDialog

    private val _showLoading = MutableLiveData<Boolean>()
    val showLoading: LiveData<Boolean> = _showLoading

    fun closeDialog() {
        _closeDialog.value = Event(Unit)
    }

    fun showLoading(isLoading: Boolean) {
        // Uses setValue, so it must be called on the main thread.
        _showLoading.value = isLoading
    }

    fun outfitsDataNotEmpty(): Boolean {
        return videoOutfitsData?.let {
            it.outfitList.isNotEmpty()
        } ?: false
    }

    fun itemsDataNotEmpty(): Boolean {
        return videoOutfitsData?.let {
            it.itemList.isNotEmpty()
        } ?: false
    }
}
