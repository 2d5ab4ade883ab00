/*
 * Keeps one private MutableLiveData per explore signal and exposes each through a read-only
 * LiveData getter. Each update method sets a fresh value with setValue, so calls must come from
 * the main thread.
 */
package com.dorritor.circle.architecture.data.share

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.widget.foryou.OptionType
import kotlin.Pair
import kotlin.Unit

class ExploreSyncDelegateImpl: ExploreSyncDelegate {
    private val _updateForYouGenderInfo = MutableLiveData<Unit>()
    private val _updateForYouSortingInfo = MutableLiveData<Event<Unit>>()
    private val _updateForYouIsShowInfo = MutableLiveData<Pair<OptionType, Boolean>>()
    private val _exploreRecommendUser = MutableLiveData<Event<Unit>>()

    override val forYouGender: LiveData<Unit>
        get() = _updateForYouGenderInfo
    override fun updateForYouGender() {
        // Plain Unit with no Event wrapper, so an observer attached later still receives this last
        // value.
        _updateForYouGenderInfo.value = Unit
    }

    override val forYouSorting: LiveData<Event<Unit>>
        get() = _updateForYouSortingInfo
    override fun updateForYouSorting() {
        // Builds a new Event on every call, unlike the gender signal, which reuses Unit.
        _updateForYouSortingInfo.value = Event(Unit)
    }

    override val forYouDialogIsShow: LiveData<Pair<OptionType, Boolean>>
        get() = _updateForYouIsShowInfo
    override fun updateForYouIsShow(optionType: OptionType, isUpdate: Boolean) {
        // Both arguments are stored as one Pair, so observers get the option type and flag
        // together.
        _updateForYouIsShowInfo.value = Pair(optionType, isUpdate)
    }

    override val exploreRecommendUser: LiveData<Event<Unit>>
        get() = _exploreRecommendUser

    override fun updateExploreRecommendUser() {
        _exploreRecommendUser.value = Event(Unit)
    }
}
