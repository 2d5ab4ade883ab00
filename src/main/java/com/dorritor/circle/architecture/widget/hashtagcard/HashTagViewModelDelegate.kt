/*
 * Declares what a view model exposes to hashtag cards: a cached card list published through a
 * LiveData resource, and three navigation streams. Each stream comes paired with the method that
 * fires it, and each carries Event-wrapped values.
 */
package com.dorritor.circle.architecture.widget.hashtagcard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource

interface HashTagViewModelDelegate {

    val cachedHashTagCardModels: MutableList<HashTagCardModel>

    val hashTagCardModelsResource: MediatorLiveData<Resource<List<HashTagCardModel>>>

    val navigateToGalroLio: LiveData<Event<HashTagCardModel>>

    fun addAllHashTagItems(items: List<HashTagCardModel>)

    fun updateHashTagItems(items: List<HashTagCardModel>)

    fun navigateToGalroLio(hashTagCardModel: HashTagCardModel)

    val navigateHashTagToSwipeGalroLio: LiveData<Event<Pair<HashTagCardModel, Int>>>

    fun navigateHashTagToSwipeGalroLio(hashTagCardModel: HashTagCardModel, position: Int)

    /**
     * The Boolean travels with the card from the isShowPostButton argument.
     */
    val navigationToHashTag: LiveData<Event<Pair<HashTagCardModel, Boolean>>>

    fun navigationToHashTag(hashTagCardModel: HashTagCardModel, isShowPostButton: Boolean)
}
