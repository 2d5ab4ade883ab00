/*
 * Gender option state holding a content id, a checked flag and a list of genders.
 */
package com.dorritor.circle.architecture.widget.foryou

import com.dorritor.circle.architecture.data.entities.OutfitGender

data class OptionGenderModel(
    var contentId: Int,
    var isChecked: Boolean = false,
    val gender: List<OutfitGender>
)
