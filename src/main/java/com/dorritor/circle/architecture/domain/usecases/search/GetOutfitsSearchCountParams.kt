/*
 * Query plus the same optional region, gender, height and colour filters as the hashtag search
 * params, all null by default.
 */
package com.dorritor.circle.architecture.domain.usecases.search

data class GetOutfitsSearchCountParams(
    val query: String,
    val regions: List<String>? = null,
    val genders: List<Int>? = null,
    val minHeight: Int? = null,
    val maxHeight: Int? = null,
    val topColorCode: String? = null,
    val bottomColorCode: String? = null
)
