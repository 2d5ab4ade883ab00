/*
 * Stores the picked gender's value as the saved popular-user filter.
 * GetPopularUserFilterGenderUseCase reads it to mark the selected option, and
 * GetPopularUsersUseCase sends it as the gender parameter.
 */
package com.dorritor.circle.architecture.domain.usecases.user.popular

import com.dorritor.circle.architecture.data.entities.UserGender
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import com.dorritor.circle.architecture.domain.common.UseCase
import com.dorritor.circle.architecture.widget.filter.IPickerData

import javax.inject.Inject

class SavePopularUserFilterGenderUseCase @Inject constructor(
    private val preferenceStorage: PreferenceStorage
) : UseCase<IPickerData<UserGender>, Unit>() {

    override fun execute(parameter: IPickerData<UserGender>) {
        preferenceStorage.userFilterGender = parameter.data.value
    }
}
