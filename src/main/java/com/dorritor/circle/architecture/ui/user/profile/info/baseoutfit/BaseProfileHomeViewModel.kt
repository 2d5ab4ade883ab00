/*
 * Relays profile-home UI signals through LiveData: tab clicks, pager refreshes, per-tab counts,
 * API errors and app-bar hide requests. Each trigger method sets its private MutableLiveData, and
 * observers read the public property, which returns that same instance.
 */
package com.dorritor.circle.architecture.ui.user.profile.info.baseoutfit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dorritor.circle.architecture.common.Event

abstract class BaseProfileHomeViewModel : ViewModel() {
    private val _updateOutfitHomeCount = MutableLiveData<Pair<Int, Int>>()
    val updateSaveHomeCount: MutableLiveData<Pair<Int, Int>> get() = _updateOutfitHomeCount

    private val _apiError = MutableLiveData<Event<Throwable>>()
    val apiError: LiveData<Event<Throwable>> = _apiError

    private val _appbarHide = MutableLiveData<Event<Unit>>()
    val appBarHide: LiveData<Event<Unit>> get() = _appbarHide

    private val _clickOutFitsHomeTabGetServer = MutableLiveData<Int>()
    val clickOutfitHomeTabGetServer: MutableLiveData<Int> get() = _clickOutFitsHomeTabGetServer

    private val _refreshOutFitsHomeViewPagerData = MutableLiveData<Int>()
    val refreshOutfitHomeViewPagerData: MutableLiveData<Int> get() = _refreshOutFitsHomeViewPagerData

    /**
     * setValue must be called on the main thread, as LiveData requires, and the same holds for
     * every trigger method below.
     */
    fun clickOutfitHomeTabGetServer(tabPosition: Int) = _clickOutFitsHomeTabGetServer.setValue(tabPosition)

    fun refreshOutfitHomeViewPagerData(position: Int) = _refreshOutFitsHomeViewPagerData.setValue(position)

    /**
     * first is the tab position and second the count, so updateOutfitsHomeCount(1, 12) emits
     * Pair(1, 12).
     */
    fun updateOutfitsHomeCount(tabPosition: Int, count: Int) = _updateOutfitHomeCount.setValue(Pair(tabPosition, count))

    fun showError(throwable: Throwable) {
        _apiError.value = Event(throwable)
    }

    fun setAppbarHide() {
        // Unit carries no data, so the new Event itself is the signal.
        _appbarHide.value = Event(Unit)
    }

}
