/*
 * Saves the recency chosen in the outfit filter picker to preference storage, where later reads of
 * outfitFilterRecency return it.
 */
package com.dorritor.circle.architecture.domain.usecases.explore

import com.dorritor.circle.architecture.data.entities.Recency
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import com.dorritor.circle.architecture.domain.common.UseCase
import com.dorritor.circle.architecture.widget.filter.IPickerData

import javax.inject.Inject

class SaveOutfitFilterRecencyUseCase @Inject constructor(
        private val preferenceStorage: PreferenceStorage
) :
        UseCase<IPickerData<out Recency>, Unit>() {

    override fun execute(parameter: IPickerData<out Recency>) {
        // The out projection accepts picker data of any Recency subtype, and only data.value is
        // stored, not the picker wrapper.
        preferenceStorage.outfitFilterRecency = parameter.data.value
    }
}
