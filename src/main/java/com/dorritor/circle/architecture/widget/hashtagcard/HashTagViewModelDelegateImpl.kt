/*
 * Implements the delegate by keeping one mutable list of card models and republishing it as a
 * success resource after every change. Each navigation method wraps its arguments in a new Event
 * and sets it on a private MutableLiveData that is exposed read-only.
 */
package com.dorritor.circle.architecture.widget.hashtagcard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource

class HashTagViewModelDelegateImpl : HashTagViewModelDelegate {

    override val cachedHashTagCardModels: MutableList<HashTagCardModel> = ArrayList()
    override val hashTagCardModelsResource = MediatorLiveData<Resource<List<HashTagCardModel>>>()

    override fun updateHashTagItems(items: List<HashTagCardModel>) {
        // Clears before adding, so the cache ends up holding exactly the given items; for example,
        // a cache of 3 given 2 items leaves 2.
        cachedHashTagCardModels.clear()
        cachedHashTagCardModels.addAll(items)
        // Passes the cache list itself to Resource.success; setting value must happen on the main
        // thread.
        hashTagCardModelsResource.value = Resource.success(cachedHashTagCardModels)
    }

    override fun addAllHashTagItems(items: List<HashTagCardModel>) {
        // Appends without deduplicating, so a card that is already cached appears twice; a cache
        // of 3 plus 2 items gives 5.
        cachedHashTagCardModels.addAll(items)
        hashTagCardModelsResource.value = Resource.success(cachedHashTagCardModels)
    }

    private val _navigateToGalroLio = MutableLiveData<Event<HashTagCardModel>>()
    override val navigateToGalroLio: LiveData<Event<HashTagCardModel>> = _navigateToGalroLio

    override fun navigateToGalroLio(hashTagCardModel: HashTagCardModel) {
        // A new Event wraps the card on each call, so sending the same card twice still emits a
        // separate event.
        _navigateToGalroLio.value = Event(hashTagCardModel)
    }

    private val _navigateHashTagToSwipeGalroLio = MutableLiveData<Event<Pair<HashTagCardModel, Int>>>()
    override val navigateHashTagToSwipeGalroLio: LiveData<Event<Pair<HashTagCardModel, Int>>> =
        _navigateHashTagToSwipeGalroLio

    override fun navigateHashTagToSwipeGalroLio(hashTagCardModel: HashTagCardModel, position: Int) {
        _navigateHashTagToSwipeGalroLio.value = Event(Pair(hashTagCardModel, position))
    }

    private val _navigationToHashTag = MutableLiveData<Event<Pair<HashTagCardModel, Boolean>>>()
    override val navigationToHashTag: LiveData<Event<Pair<HashTagCardModel, Boolean>>> = _navigationToHashTag

    override fun navigationToHashTag(hashTagCardModel: HashTagCardModel, isShowPostButton: Boolean) {
        _navigationToHashTag.value = Event(Pair(hashTagCardModel, isShowPostButton))
    }
}
