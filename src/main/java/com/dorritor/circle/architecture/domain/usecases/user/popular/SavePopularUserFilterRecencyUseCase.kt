/*
 * Stores the picked recency's value as the saved filter. GetPopularUserFilterRecencyUseCase reads
 * it to mark the selected option, but GetPopularUsersUseCase ignores it and always requests daily.
 */
package com.dorritor.circle.architecture.domain.usecases.user.popular

import com.dorritor.circle.architecture.data.entities.Recency
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import com.dorritor.circle.architecture.domain.common.UseCase
import com.dorritor.circle.architecture.widget.filter.IPickerData

import javax.inject.Inject

class SavePopularUserFilterRecencyUseCase @Inject constructor(
    private val preferenceStorage: PreferenceStorage
) : UseCase<IPickerData<Recency>, Unit>() {

    override fun execute(parameter: IPickerData<Recency>) {
        preferenceStorage.userFilterRecency = parameter.data.value
    }
}
