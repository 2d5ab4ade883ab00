/*
 * Builds the gender picker options for the popular-user filter from the UserGender constants, in
 * declaration order, leaving out PREFER_NOT_TO_SAY. Each option is marked selected when its value
 * equals the gender stored in PreferenceStorage, which SavePopularUserFilterGenderUseCase writes.
 */
package com.dorritor.circle.architecture.domain.usecases.user.popular

import com.dorritor.circle.architecture.data.entities.UserGender
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import com.dorritor.circle.architecture.domain.common.UseCase
import com.dorritor.circle.architecture.widget.filter.FilterData
import com.dorritor.circle.architecture.widget.filter.IPickerData

import javax.inject.Inject

class GetPopularUserFilterGenderUseCase @Inject constructor(
    private val preferenceStorage: PreferenceStorage
) : UseCase<Unit, List<IPickerData<UserGender>>>() {

    override fun execute(parameter: Unit): List<IPickerData<UserGender>> {
        val savedGender = preferenceStorage.userFilterGender
        val listFilterData = mutableListOf<IPickerData<UserGender>>()

        UserGender.values().forEach {
            // The check compares values, so any constant that shares PREFER_NOT_TO_SAY's value is
            // also left out.
            if (it.value != UserGender.PREFER_NOT_TO_SAY.value) {
                listFilterData.add(
                    FilterData(
                        it.stringResId,
                        it.showStringResId,
                        savedGender == it.value,
                        it
                    )
                )
            }
        }
        return listFilterData
    }
}
