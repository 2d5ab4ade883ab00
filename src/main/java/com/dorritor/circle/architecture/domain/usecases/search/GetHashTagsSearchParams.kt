/*
 * Carries a required hashtag search query plus optional region, gender, height and colour filters,
 * all null by default.
 */
package com.dorritor.circle.architecture.domain.usecases.search

data class GetHashTagsSearchParams(
    val query: String,
    val regions: List<String>? = null,
    val genders: List<Int>? = null,
    val minHeight: Int? = null,
    val maxHeight: Int? = null,
    val topColorCode: String? = null,
    val bottomColorCode: String? = null
)
