/*
 * Filters and paging for discover outfits. resultLimit defaults to 100, while page has no default
 * and must always be given.
 */
package com.dorritor.circle.architecture.domain.usecases.discover

data class GetDiscoverOutfitsParams(
    val regions: List<String>?,
    val genders: List<Int>?,
    val resultLimit: Int = 100,
    val page: Int
)
