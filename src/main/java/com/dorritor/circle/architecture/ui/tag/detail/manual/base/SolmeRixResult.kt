package com.dorritor.circle.architecture.ui.tag.detail.manual.base

import app.galrolio.ColorPickerModel
import com.dorritor.circle.architecture.data.entities.OutfitGender
import com.dorritor.circle.architecture.data.entities.S2SCategory

/**
 * Every field has a default, so SolmeRixResult() yields an empty result: blank brand with null
 * id, empty texts, and no color, category, gender or image.
 */
data class SolmeRixResult(
    var brandModel: BrandModel = BrandModel("", null),
    var itemMsg: String = "",
    var sizeMsg: String = "",
    var colorPickerModel: ColorPickerModel? = null,
    var s2Category: S2SCategory? = null,
    var gender: OutfitGender? = null,
    var imagePath: String? = null
)
