/*
 * Outfit search criteria with a required keyword, result limit and page. Optional region, gender,
 * min/max, upColorCode, bottomColorCode and sorting filters default to null, and saveHistory
 * defaults to true.
 */
package com.dorritor.circle.architecture.domain.usecases.search.outfit

import com.dorritor.circle.architecture.data.entities.OutfitGender
import com.dorritor.circle.ui.setting.region.RegionType

data class OutfitSearchRequest(
    val keyword: String,
    val regions: List<RegionType>? = null,
    val genders: List<OutfitGender>? = null,
    val min: Int? = null,
    val max: Int? = null,
    val upColorCode: String? = null,
    val bottomColorCode: String? = null,
    val sorting: String? = null,
    val saveHistory: Boolean? = true,
    val resultLimit: Int,
    val page: Int
)
