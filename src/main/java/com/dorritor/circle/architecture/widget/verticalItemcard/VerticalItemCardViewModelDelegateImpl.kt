/*
 * Keeps one in-memory list of card models and publishes it again as a success resource after each
 * replace or append. Navigation requests are wrapped in Event objects and set on private
 * MutableLiveData, which is exposed as read-only LiveData. Every publish goes through the value
 * setter, so these methods must be called on the main thread.
 */
package com.dorritor.circle.architecture.widget.verticalItemcard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource

class VerticalItemCardViewModelDelegateImpl : VerticalItemCardViewModelDelegate {
    /**
     * This is the only list that backs the delegate. updateItems clears it, addAllItems appends to
     * it, and getCachedVerticalItemCardModels returns this same instance.
     */
    private val cachedVerticalItemCardModels = mutableListOf<VerticalItemCardModel>()

    private val _verticalItemCardModelsResource =
        MediatorLiveData<Resource<List<VerticalItemCardModel>>>()
    override val verticalItemCardModelsResource = _verticalItemCardModelsResource

    private val _navigateToSwipeGalroLio =
        MutableLiveData<Event<Pair<VerticalItemCardModel, Int>>>()
    override val navigateToSwipeGalroLio: LiveData<Event<Pair<VerticalItemCardModel, Int>>> =
        _navigateToSwipeGalroLio

    private val _navigateToItemDetail = MutableLiveData<Event<VerticalItemCardModel>>()
    override val navigateToItemDetail: LiveData<Event<VerticalItemCardModel>> = _navigateToItemDetail

    override fun updateItems(items: List<VerticalItemCardModel>) {
        // The list is cleared first, so an empty input still publishes an empty list as success.
        cachedVerticalItemCardModels.clear()
        cachedVerticalItemCardModels.addAll(items)
        verticalItemCardModelsResource.value = Resource.success(cachedVerticalItemCardModels)
    }

    override fun addAllItems(items: List<VerticalItemCardModel>) {
        // New items are added without removing duplicates; for example, three cached cards plus
        // two new ones publish five.
        cachedVerticalItemCardModels.addAll(items)
        verticalItemCardModelsResource.value = Resource.success(cachedVerticalItemCardModels)
    }

    override fun navigateToSwipeGalroLio(verticalItemCardModel: VerticalItemCardModel, position: Int) {
        _navigateToSwipeGalroLio.value = Event(Pair(verticalItemCardModel, position))
    }

    override fun navigateToItemDetail(verticalItemCardModel: VerticalItemCardModel) {
        _navigateToItemDetail.value = Event(verticalItemCardModel)
    }

    override fun getCachedVerticalItemCardModels(): List<VerticalItemCardModel> {
        return cachedVerticalItemCardModels
    }

}
