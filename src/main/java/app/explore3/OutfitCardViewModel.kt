/*
 * Stores outfit cards for display and relays user actions as events: setOutfits publishes the list
 * through getOutfits, selectOutfit wraps the chosen card in an Event on selectedOutfit, and
 * refreshOutfits emits an Event on refreshTrigger for observers to reload.
 */
package app.explore3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardModel

class OutfitCardViewModel : ViewModel() {
    private val outfitsLiveData = MutableLiveData<List<OutfitCardModel>>()
    private var outfits: List<OutfitCardModel> = arrayListOf()

    private val selectedOutfitLiveData = MutableLiveData<Event<OutfitCardModel>>()
    val selectedOutfit: LiveData<Event<OutfitCardModel>> = selectedOutfitLiveData

    private val refreshTriggerLiveData = MutableLiveData<Event<Unit>>()
    val refreshTrigger: LiveData<Event<Unit>> = refreshTriggerLiveData

    fun refreshOutfits() {
        refreshTriggerLiveData.value = Event(Unit)
    }

    fun getOutfits(): LiveData<List<OutfitCardModel>> {
        return outfitsLiveData
    }

    fun selectOutfit(outfitCardModel: OutfitCardModel) {
        selectedOutfitLiveData.value = Event(outfitCardModel)
    }

    fun setOutfits(data: List<OutfitCardModel>) {
        this.outfits = data
        // postValue allows off-main-thread calls; the LiveData updates later on the main thread,
        // while outfits changes at once.
        outfitsLiveData.postValue(data)
    }
}
