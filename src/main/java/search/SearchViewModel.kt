/*
 * Holds search screen state shared through LiveData: the latest keyword with the tab it was typed
 * on, the selected tab index, and refresh triggers.
 */
package search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dorritor.circle.architecture.common.Event

class SearchViewModel : ViewModel() {

    private val textChangeSource = MutableLiveData<TextChangeModel>()
    val textChanges: LiveData<TextChangeModel> get() = textChangeSource

    private val tabSource = MutableLiveData<Int>()
    val currentTabs: LiveData<Int> get() = tabSource

    private val _refreshTriggers = MutableLiveData<Event<Unit>>()
    val refreshTriggers: MutableLiveData<Event<Unit>> get() = _refreshTriggers

    var isSearching = false

    fun submitTextChange(currentTab: Int, keyWord: String) {
        // Every call publishes a new model, even when the keyword and tab repeat.
        textChangeSource.setValue(TextChangeModel(currentTab, keyWord))
    }

    fun setCurrentTab(pos: Int) {
        tabSource.setValue(pos)
    }

    fun triggerRefresh() {
        // Each trigger sets a fresh Event.
        _refreshTriggers.setValue(Event(Unit))
    }

}
