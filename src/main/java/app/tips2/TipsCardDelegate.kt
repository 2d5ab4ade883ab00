package app.tips2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource

/**
 * The tip cards of a list screen and the card taps, kept by the tips card manager.
 */
interface TipsCardDelegate {
    fun addTipsCard(tipsCardModel: TipsCardModel)
    fun appendCards(tipsCardModels: List<TipsCardModel>)
    fun getCardUpdates(): LiveData<Event<TipsCardModel>>
    fun getCardsLiveData(): MediatorLiveData<Resource<List<TipsCardModel>>>
    fun getCards(): List<TipsCardModel>
    fun replaceCards(tipsCardModels: List<TipsCardModel>)
}
