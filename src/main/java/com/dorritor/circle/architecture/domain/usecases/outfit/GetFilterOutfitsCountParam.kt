/*
 * Filter inputs for an outfit count; both height bounds default to null.
 */
package com.dorritor.circle.architecture.domain.usecases.outfit

data class GetFilterOutfitsCountParam(
    val locationCountry: List<String>,
    val optionGender: List<Int>?,
    val minHeight: Int? = null,
    val maxHeight: Int? = null
)
