/*
 * Loads the video collections for one key and relays collection clicks to the fragment as events.
 * Each reload sets a new refresh event, which switchMap turns into a fresh use-case subscription.
 * setKey must run before reload to take effect on that load.
 */
package com.dorritor.circle.architecture.ui.explore.video

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import com.dorritor.circle.architecture.domain.usecases.explore.GetVideoCollectionsUseCase
import app.explore3.ProductInfo
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource
import app.storage.LocalStore

class VideoListViewModel(
    private val getVideoCollectionsUseCase: GetVideoCollectionsUseCase,
    videoService: LocalStore
) : ViewModel() {

    /**
     * Starts as the LocalStore session id until setKey replaces it.
     */
    private var collectionKey: String = videoService.getSessionId()

    private val _refresh = MutableLiveData<Event<Unit>>()

    /**
     * A new refresh event drops the previous source and subscribes to a new flow that reads
     * collectionKey at that moment. Nothing loads before the first reload.
     */
    val videoCollections: LiveData<Resource<List<ProductInfo>>> = _refresh.switchMap {
        liveData {
            emitSource(getVideoCollectionsUseCase(collectionKey).asLiveData())
        }
    }

    private val _collections = MutableLiveData<Event<ProductInfo>>()

    val collections: LiveData<Event<ProductInfo>> = _collections

    fun postCollections(videoCollectionsListModel: ProductInfo) {
        // Each product is wrapped in a new Event. LiveData's value setter must be called on the
        // main thread.
        _collections.value = Event(videoCollectionsListModel)
    }

    fun reload() {
        // With an empty key no event is set, so retry has no effect and the screen keeps its
        // current state.
        if (collectionKey.isNotEmpty()) {
            _refresh.value = Event(Unit)
        }
    }

    fun setKey(key: String) {
        collectionKey = key
    }
}
