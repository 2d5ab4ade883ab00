/*
 * Acts as a message hub between a saves screen and its tab pages. Each pair of a private
 * MutableLiveData and a public getter carries one kind of signal: a tab click, a page refresh, a
 * tab's count, an API error or an app-bar hide. Every setter assigns value, so calls must come
 * from the main thread. The plain Int and Pair streams keep their last value and pass it to any
 * observer that subscribes later. Error and app-bar signals are wrapped in Event and exposed as
 * read-only LiveData.
 */
package com.dorritor.circle.architecture.ui.user.profile.info.saves

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage

import javax.inject.Inject

class SaveHomeViewModel @Inject constructor(
    val preferenceStorage: SharedPreferenceStorage,
) : ViewModel() {
    /*Click view tab get server api*/
    private val _clickSaveHomeTabGetServer = MutableLiveData<Int>()
    val clickSaveHomeTabGetServer: MutableLiveData<Int>
        get() = _clickSaveHomeTabGetServer

    /**
     * The tab position is passed through as given, with no range check.
     */
    fun clickSaveHomeTabGetServer(tabPosition: Int) {
        _clickSaveHomeTabGetServer.value = tabPosition
    }

    private val _refreshSaveHomeViewPagerData =
        MutableLiveData<Int>()
    val refreshSaveHomeViewPagerData: MutableLiveData<Int>
        get() = _refreshSaveHomeViewPagerData

    fun refreshSaveHomeViewPagerData(position: Int) {
        _refreshSaveHomeViewPagerData.value = position
    }

    /*Update count of a tab*/
    private val _updateSaveHomeCount = MutableLiveData<Pair<Int, Int>>()
    val updateSaveHomeCount: MutableLiveData<Pair<Int, Int>>
        get() = _updateSaveHomeCount

    /**
     * Both values arrive together in one Pair, so an observer cannot see a count without its tab.
     */
    fun updateSaveHomeCount(tabPosition: Int, count: Int) {
        _updateSaveHomeCount.value = Pair(tabPosition, count)
    }

    private val _apiError = MutableLiveData<Event<Throwable>>()
    val apiError: LiveData<Event<Throwable>>
        get() = _apiError

    /**
     * Each call wraps the throwable in a new Event, even when it is the same error.
     */
    fun showError(throwable: Throwable) {
        _apiError.value = Event(throwable)
    }

    private val _appbarHide = MutableLiveData<Event<Unit>>()
    val appBarHide: LiveData<Event<Unit>>
        get() = _appbarHide

    fun setAppbarHide() {
        _appbarHide.value = Event(Unit)
    }

    /**
     * Both flags are plain fields with no observers, so changing them notifies no one.
     */
    var isShowTutorial = false
    var isOpenEc = false
}
