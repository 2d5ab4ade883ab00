/*
 * Declares four explore signals, each a LiveData with a matching update method; sorting and
 * recommended-user wrap Unit in Event, gender uses plain Unit, and the dialog carries an
 * OptionType with a flag.
 */
package com.dorritor.circle.architecture.data.share

import androidx.lifecycle.LiveData
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.widget.foryou.OptionType
import kotlin.Pair
import kotlin.Unit

interface ExploreSyncDelegate {
    val forYouGender : LiveData<Unit>
    fun updateForYouGender()

    val forYouSorting : LiveData<Event<Unit>>
    fun updateForYouSorting()

    val forYouDialogIsShow : LiveData<Pair<OptionType, Boolean>>
    fun updateForYouIsShow(optionType: OptionType, isUpdate: Boolean)

    val exploreRecommendUser : LiveData<Event<Unit>>
    fun updateExploreRecommendUser()
}
