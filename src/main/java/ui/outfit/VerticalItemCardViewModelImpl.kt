/*
 * Holds the card list and turns clicks and selections into Event values published through
 * LiveData.
 */
package ui.outfit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource

class VerticalItemCardViewModelImpl : OutfitListener {

    private val items = mutableListOf<VerticalItemCardModel>()

    override val itemsLiveData = MediatorLiveData<Resource<List<VerticalItemCardModel>>>()

    /**
     * Selection events carry the card together with its adapter position.
     */
    private val selectionEvent = MutableLiveData<Event<Pair<VerticalItemCardModel, Int>>>()
    override val selectionEventLiveData: LiveData<Event<Pair<VerticalItemCardModel, Int>>> = selectionEvent

    private val clickEvent = MutableLiveData<Event<VerticalItemCardModel>>()
    override val clickEventLiveData: LiveData<Event<VerticalItemCardModel>> = clickEvent

    override fun setItems(items: List<VerticalItemCardModel>) {
        this.items.clear()
        this.items.addAll(items)
        // Passes the backing list itself to Resource.success; setValue must run on the main
        // thread.
        itemsLiveData.setValue(Resource.success(this.items))
    }

    /**
     * Returns the backing list itself, not a snapshot.
     */
    override fun getItems() = items

    override fun emitClick(verticalItemCardModel: VerticalItemCardModel) {
        clickEvent.setValue(Event(verticalItemCardModel))
    }

        override fun emitSelection(verticalItemCardModel: VerticalItemCardModel, position: Int) {
        selectionEvent.setValue(Event(Pair(verticalItemCardModel, position)))
    }
}
