/*
 * Filters for discover hashtags. Null regions or genders reach the repository as null.
 */
package com.dorritor.circle.architecture.domain.usecases.discover

data class GetDiscoverHashTagsParams(
    val regions: List<String>?,
    val genders: List<Int>?
)
