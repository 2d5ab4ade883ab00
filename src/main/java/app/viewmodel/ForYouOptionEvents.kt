/*
 * Observers read four LiveData streams, and callers trigger them through the controller methods,
 * each writing one stream with setValue on the main thread. confirmOption feeds
 * getOptionErrorEvent, cancelOption feeds getOptionListEvent and resetOption feeds
 * getOptionLoadingEvent. setOptionChecked(type, true) emits Pair(type, true) through
 * getOptionSelectedEvent.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.widget.foryou.OptionType

class ForYouOptionEvents:OptionController {

    private val refreshEvent = MutableLiveData<Unit>()

    private val reloadEvent = MutableLiveData<Event<Unit>>()

    private val dismissEvent = MutableLiveData<Event<Unit>>()

    private val optionSelected = MutableLiveData<Pair<OptionType, Boolean>>()

    override fun getOptionSelectedEvent(): LiveData<Pair<OptionType, Boolean>>
        = optionSelected

    override fun getOptionErrorEvent(): LiveData<Unit>
        = refreshEvent

    override fun getOptionLoadingEvent(): LiveData<Event<Unit>>
        = reloadEvent

    override fun getOptionListEvent(): LiveData<Event<Unit>>
        = dismissEvent

    override fun confirmOption() {
        return this.refreshEvent.setValue(Unit)
    }

    override fun cancelOption() {
        // A new Event wraps Unit on every call, so repeated cancels each produce a distinct value.
        return this.dismissEvent.setValue(Event(Unit))
    }

    override fun resetOption() {
        return this.reloadEvent.setValue(Event(Unit))
    }

    override fun setOptionChecked(optionType: OptionType, checked: Boolean) {
        return this.optionSelected.setValue(Pair(optionType, checked))
    }

}
