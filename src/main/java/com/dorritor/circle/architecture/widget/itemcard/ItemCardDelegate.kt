/*
 * Declares what view models that show item cards must offer: a LiveData list of items, a pin call
 * that returns a Flow of Resource, and one-shot Event streams for pin errors, login navigation and
 * opening item details. Each stream is paired with the method that emits it.
 */
package com.dorritor.circle.architecture.widget.itemcard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.data.entities.response.PostOutfitStarResponse
import com.dorritor.circle.architecture.data.share.ItemPinInfo
import kotlinx.coroutines.flow.Flow

interface ItemCardDelegate {
    /**
     * A MediatorLiveData, so implementations can feed it from other LiveData sources as well as
     * setting it directly.
     */
    val itemsResource: MediatorLiveData<Resource<List<ItemBusinessModel>>>
    suspend fun isUserLogin(): Resource<Boolean>
    fun addAllItems(items: List<ItemBusinessModel>)
    fun updateItems(items: List<ItemBusinessModel>)
    fun pinItem(outfitId: Int): Flow<Resource<PostOutfitStarResponse>>
    fun setPinSuccess(isSuccess: Boolean)
    val pinItemError: LiveData<Event<Throwable>>
    fun pinItemError(throwable: Throwable)
    val navigateToLoginAction: LiveData<Event<Unit>>
    fun navigateToLogin()
    val navigateToItemDetail: LiveData<Event<ItemBusinessModel>>
    fun navigateToItemDetail(itemBusinessModel: ItemBusinessModel)
    fun getCachedItems(): List<ItemBusinessModel>
    fun updatePinState(idPfItem: ItemPinInfo)

    fun updateItemPinStatus(itemBusinessModel: ItemBusinessModel)
}
