/*
 * Holds three LiveData streams of outfit deletion data, each written by one controller method with
 * setValue, so callers must be on the main thread. addClosetListener publishes to getClosetEvent,
 * updateClosetFilter publishes tips data to getClosetErrorEvent, and removeClosetListener
 * publishes to getClosetLoadingEvent. The getters return the same objects, typed read-only.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorritor.circle.architecture.data.share.DeleteOutfitData
import com.dorritor.circle.architecture.data.share.DeleteTipsData

class OutfitDeleteEvents:ClosetController
{
    private val closetEvent = MutableLiveData<DeleteOutfitData>()

    private val closetErrorEvent = MutableLiveData<DeleteTipsData>()

    private val closetLoadingEvent = MutableLiveData<DeleteOutfitData>()

    override fun addClosetListener(deleteOutfitData: DeleteOutfitData) {
        return closetEvent.setValue(deleteOutfitData)
    }

    override fun updateClosetFilter(deleteTipsData: DeleteTipsData) {
        return closetErrorEvent.setValue(deleteTipsData)
    }

    override fun getClosetErrorEvent(): LiveData<DeleteTipsData> {
        return closetErrorEvent
    }

    override fun getClosetEvent(): LiveData<DeleteOutfitData> {
        return closetEvent
    }

    override fun getClosetLoadingEvent(): LiveData<DeleteOutfitData> {
        return closetLoadingEvent
    }

    override fun removeClosetListener(deleteOutfitData: DeleteOutfitData)
    {
        return closetLoadingEvent.setValue(deleteOutfitData)
    }
}
