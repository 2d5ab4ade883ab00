/*
 * Lets a card list's view model and its card items share one contract. It exposes the card list as
 * resource LiveData and carries navigation requests as Event LiveData. Its methods replace or
 * append the list and ask for navigation.
 */
package com.dorritor.circle.architecture.widget.verticalItemcard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource

interface VerticalItemCardViewModelDelegate {
    val verticalItemCardModelsResource: MediatorLiveData<Resource<List<VerticalItemCardModel>>>

    /**
     * Each event pairs the chosen card model with the integer the caller passes in.
     */
    val navigateToSwipeGalroLio: LiveData<Event<Pair<VerticalItemCardModel, Int>>>

    val navigateToItemDetail: LiveData<Event<VerticalItemCardModel>>

    fun updateItems(items: List<VerticalItemCardModel>)

    fun addAllItems(items: List<VerticalItemCardModel>)

    fun navigateToSwipeGalroLio(verticalItemCardModel: VerticalItemCardModel, position: Int)

    fun navigateToItemDetail(verticalItemCardModel: VerticalItemCardModel)

    fun getCachedVerticalItemCardModels(): List<VerticalItemCardModel>
}
