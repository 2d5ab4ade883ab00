/*
 * Keeps the item cards for a video detail sheet and turns a tapped card into a product lookup.
 * initData stores the list and posts it to itemsList. A tap writes the card's itemName into
 * _productId. naviItemDetail then runs the use case for that id and exposes the resulting flow as
 * LiveData.
 */
package com.dorritor.circle.architecture.ui.explore.video

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.domain.usecases.explore.GetItemsByProductIdUseCase
import app.explore.PfItemModel
import javax.inject.Inject

class VideoDetailItemViewModel @Inject constructor(
    private val getItemsByProductIdUseCase: GetItemsByProductIdUseCase,
) : ViewModel() {

    private lateinit var itemList: List<VideoItemUiModel>

    private val _itemsList = MutableLiveData<List<VideoItemUiModel>>()
    val itemsList: LiveData<List<VideoItemUiModel>> = _itemsList

    private val _productId = MutableLiveData<String>()
    /**
     * Each new id starts a new use case call, and switchMap stops listening to the previous one.
     * Nothing is fetched until naviItemDetail has an active observer.
     */
    val naviItemDetail: LiveData<Resource<PfItemModel>> = _productId.switchMap { productId ->
        getItemsByProductIdUseCase(productId).asLiveData()
    }

    private val _navigateToItemDetailScreen = MutableLiveData<Event<PfItemModel>>()
    val navigateToItemDetailScreen: LiveData<Event<PfItemModel>> =
        _navigateToItemDetailScreen

    private val _closeScreen = MutableLiveData<Event<Unit>>()
    val closeScreen: LiveData<Event<Unit>> = _closeScreen

    fun initData(data: List<VideoItemUiModel>) {
        itemList = data
        // postValue lets initData be called off the main thread; observers get the list on the
        // main thread afterwards.
        _itemsList.postValue(data)
    }

    fun onItemDetailClicked(videoItemUiModel: VideoItemUiModel) {
        navigateToItemDetail(videoItemUiModel)
    }

    fun closeDialog() {
        _closeScreen.value = Event(Unit)
    }

    fun navigateToItemDetail(videoItemUiModel: VideoItemUiModel) {
        // itemName is the value handed to the use case as the product id. Assigning value directly
        // means this must run on the main thread.
        _productId.value = videoItemUiModel.itemName
    }
}
