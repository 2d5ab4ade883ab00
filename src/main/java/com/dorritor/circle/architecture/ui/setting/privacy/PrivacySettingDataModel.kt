/*
 * Holds one privacy setting row's type with its selected and disabled flags.
 */
package com.dorritor.circle.architecture.ui.setting.privacy

data class PrivacySettingDataModel(
    val type: PrivacySettingType,
    var isSelected: Boolean = true,
    var isDisable: Boolean = false
)
