/*
 * Shared view model that passes search text events to its observers through LiveData: a keyword
 * with its tab, a history refresh for a position, and a request to clear the input.
 */
package com.dorritor.circle.architecture.ui.search.suggestion

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dorritor.circle.architecture.common.Event

import javax.inject.Inject

class TextSearchSuggestionViewModel @Inject constructor() : ViewModel() {
    /**
     * Each new keyword replaces the last one, so an observer that starts late sees only the
     * latest.
     */
    private val _textChangeAction = MutableLiveData<TextChangeModel>()
    val textChange: LiveData<TextChangeModel> = _textChangeAction

    private val _refreshHistory = MutableLiveData<Int>()
    val refreshHistory: LiveData<Int> = _refreshHistory

    private val _clearInputText = MutableLiveData<Event<Unit>>()
    val clearInputText: MutableLiveData<Event<Unit>> = _clearInputText

    var isStop = false

    /**
     * Setting value must happen on the main thread, and observers of textChange get the tab and
     * keyword together.
     */
    fun textChange(currentTab: Int, keyWord: String) {
        _textChangeAction.value = TextChangeModel(currentTab, keyWord)
    }

    fun refreshHistory(selectPosition: Int) {
        _refreshHistory.value = selectPosition
    }

    /**
     * Each call sets a new Event, and LiveData notifies active observers on every set, so repeated
     * clears each reach them.
     */
    fun clearInputText(){
        _clearInputText.value = Event(Unit)
    }
}
