/*
 * Pairs one privacy setting type with whether it is selected, which defaults to selected.
 */
package com.dorritor.circle.architecture.data.entities

import com.dorritor.circle.architecture.ui.setting.privacy.PrivacySettingType

data class PrivacySettingRequest(
    val type: PrivacySettingType,
    var isSelected: Boolean = true
)
