/*
 * Builds one picker option for each Recency constant, in declaration order, and marks an option
 * selected when its value equals the recency saved in PreferenceStorage. Unlike the gender list,
 * no constant is skipped.
 */
package com.dorritor.circle.architecture.domain.usecases.user.popular

import com.dorritor.circle.architecture.data.entities.Recency
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import com.dorritor.circle.architecture.domain.common.UseCase
import com.dorritor.circle.architecture.widget.filter.FilterData
import com.dorritor.circle.architecture.widget.filter.IPickerData

import javax.inject.Inject

class GetPopularUserFilterRecencyUseCase @Inject constructor(
    private val preferenceStorage: PreferenceStorage
) : UseCase<Unit, List<IPickerData<Recency>>>() {

    override fun execute(parameter: Unit): List<IPickerData<Recency>> {
        // This saved value only decides which option appears selected, because
        // GetPopularUsersUseCase always requests daily.
        val savedRecency = preferenceStorage.userFilterRecency
        val listFilterData = mutableListOf<IPickerData<Recency>>()

        Recency.values().forEach {
            listFilterData.add(
                FilterData(
                    it.wordingResId,
                    it.showStringResId,
                    savedRecency == it.value,
                    it
                )
            )
        }
        return listFilterData
    }
}
