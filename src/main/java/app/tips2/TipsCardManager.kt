/*
 * Keeps an in-memory list of tips cards and publishes it as Resource.success through a
 * MediatorLiveData. appendCards and replaceCards change the list and post it again. Star updates
 * that come from the delegated updateTipsStarEvent source patch the matching card and repost the
 * list. Single new cards go out separately, as one-shot Events on cardUpdates, and never enter the
 * list.
 */
package app.tips2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.data.share.TipsDataSyncDelegate

class TipsCardManager(tipsDataSyncDelegate: TipsDataSyncDelegate) : TipsCardDelegate, TipsDataSyncDelegate by tipsDataSyncDelegate {

    /**
     * getCards returns this same mutable list object, and each post to cardsLiveData passes this
     * object too.
     */
    private val cards = mutableListOf<TipsCardModel>()
    private val cardsLiveData = MediatorLiveData<Resource<List<TipsCardModel>>>()
    private val cardUpdates = MutableLiveData<Event<TipsCardModel>>()

    init {
        cardsLiveData.addSource(updateTipsStarEvent) { starInfo ->
            // find updated card position
            val list = cards
            val index = list.indexOfFirst {
                it.getId() == starInfo.tipsId
            }
            // A star update for a card that is not in the list is dropped.
            if (index == -1) return@addSource

            // update card in list
            var card = list[index]
            // Only the star fields change in the copy, and all other card fields are kept.
            card = card.copy(tipsStared = starInfo.starFlag, tipsStarNum = starInfo.starCount.toInt())
            list.removeAt(index)
            // Putting the copy back at the same index keeps the order, so a card at index 2 stays
            // at 2.
            list.add(index, card)

            // post to UI
            cardsLiveData.setValue(Resource.success(list))
        }
    }

    override fun addTipsCard(tipsCardModel: TipsCardModel) {
        // LiveData.setValue must run on the main thread, and the same holds for the other setters
        // here.
        cardUpdates.setValue(Event(tipsCardModel))
    }

    override fun appendCards(tipsCardModels: List<TipsCardModel>) {
        cards.addAll(tipsCardModels)
        cardsLiveData.setValue(Resource.success(cards))
    }

    override fun getCardUpdates(): LiveData<Event<TipsCardModel>> = cardUpdates

    override fun getCardsLiveData(): MediatorLiveData<Resource<List<TipsCardModel>>> = cardsLiveData

    override fun getCards(): List<TipsCardModel> = cards

    override fun replaceCards(tipsCardModels: List<TipsCardModel>) {
        cards.clear()
        cards.addAll(tipsCardModels)
        cardsLiveData.setValue(Resource.success(cards))
    }
}
