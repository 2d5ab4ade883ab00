/*
 * Loads a collection's outfits for a key and exposes the result as LiveData, and keeps the
 * collection the screen has selected.
 */
package com.dorritor.circle.architecture.ui.explore.video

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import com.dorritor.circle.architecture.common.Event

class VideoDetailViewModel(
  getCollectionOutfitsUseCase: GetCollectionOutfitsUseCase
) : ViewModel() {
  private lateinit var videoCollectionKey: String
  var selectedCollection: CollectionOutfitsDataModel? = null
  private val trigger = MutableLiveData<Event<Unit>>()

  /**
   * Each new trigger event makes switchMap call the use case again with the current key;
   * videoCollectionKey must be set first, which setCollectionKey does before firing.
   */
  val collectionOutfitsLiveData = trigger.switchMap {
    liveData {
      emitSource(
        getCollectionOutfitsUseCase(videoCollectionKey).asLiveData()
      )
    }
  }

  private fun triggerRefresh() {
    trigger.value = Event(Unit)
  }


  fun setCollectionKey(collectionKey: String) {
    this.videoCollectionKey = collectionKey
    triggerRefresh()
  }

  fun getSelectedCollectionKey(): String {
    return selectedCollection?.key ?: ""
  }
}
