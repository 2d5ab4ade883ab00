/*
 * Contract between tips cards and their view model: cards call navigateTipsDetail, observers watch
 * getNavigateTipsDetail, and the tips list is offered both as a Resource in MediatorLiveData and
 * as a cached list.
 */
package com.dorritor.circle.architecture.widget.tipscard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource

interface TipsCardViewModelDelegate {
    fun getTipsCardModelsResource(): MediatorLiveData<Resource<List<TipsCardModel>>>
    fun getCachedTipsCardModels(): List<TipsCardModel>
    fun navigateTipsDetail(tipsCardModel: TipsCardModel)
    fun getNavigateTipsDetail(): LiveData<Event<TipsCardModel>>
    fun addAllTipsCardModels(tipsCardModels: List<TipsCardModel>)
    fun updateTipsCardModels(tipsCardModels: List<TipsCardModel>)
}
